package com.britefen.dj;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

/*
 * Callback contract for the three login outcomes, each carrying a message string.
 */
package com.britefen.utils;

public interface ILoginCallback {
    void onLoginDone(String message);
    void onLoginFail(String message);
    void onLoginCancel(String message);
}

// Stand-in for the 4399 SDK's listener, asked for screenshots.
package com.ssjjsy.sdk;

public interface SdkListener {
	boolean onScreenShot(String saveName, int startX, int startY, int width, int height);
}

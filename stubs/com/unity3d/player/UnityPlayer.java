// Stand-in for Unity's UnityPlayer (the engine is not rebuilt): keeps each message the game would receive.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

	/** Each message as gameObject.method(message), in the order sent. */
	public static final List<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		String sent = gameObject + "." + method + "(" + message + ")";
		Log.d("UnityPlayer", sent);
		messages.add(sent);
	}
}

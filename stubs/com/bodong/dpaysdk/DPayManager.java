// Stand-in for the DJ account SDK's DPayManager (sign-in is not rebuilt): it answers with the
// signed-in account that a test or the example sets; signed in while there is a session.
package com.bodong.dpaysdk;

public class DPayManager {

	public static long userId;
	public static String sessionId;
	public static String userName;

	public static boolean isUserLoggedIn() {
		return sessionId != null;
	}

	public static long getUserId() {
		return userId;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static String getUserName() {
		return userName;
	}
}

package com.britefen.utils;

import android.os.Bundle;

/**
 * The logged-in account, filled in by the channel's login. isLoginDone is set last.
 */
public class Config {

	public static String username;
	public static String sessionId;
	public static String suid;
	public static boolean isLoginDone;

	/**
	 * Takes the account from the 4399 login bundle; its verifyToken is the session id.
	 */
	public static void SetupConfig(Bundle values) {
		username = values.getString("username");
		suid = values.getString("suid");
		sessionId = values.getString("verifyToken");
		isLoginDone = true;
	}
}

// Stand-in for the 4399 SDK's Ssjjsy (sign-in and billing are not rebuilt): it keeps what it is
// handed, so the user's part, the game's part or a test answers as the service would.
package com.ssjjsy.net;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ssjjsy {

	private static Ssjjsy instance;

	public Context context;
	public String serverId;
	public boolean loggedIn;
	public SsjjsyPluginListener pluginListener;
	public SsjjsyDialogListener dialogListener;
	public volatile SsjjsyVersionUpdateListener versionUpdateListener;
	/** Reports the version check on the thread that asked for it, as the SDK does. */
	public volatile Handler versionUpdateHandler;
	public int payMoney;
	public String payCallbackInfo;
	/** The calls that carry only a Context, by name, in order. */
	public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	public static void init(Context context, String clientId, String clientKey) {
		instance = new Ssjjsy();
		instance.context = context;
	}

	public static Ssjjsy getInstance() {
		return instance;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setPluginListener(SsjjsyPluginListener listener) {
		pluginListener = listener;
	}

	public void invokePlugin(Activity activity, int type, String name, Bundle args) {
		calls.add(name);
	}

	public void authorize(Activity activity, SsjjsyDialogListener listener) {
		dialogListener = listener;
	}

	public void pay(Context context, int money, String callbackInfo) {
		payMoney = money;
		payCallbackInfo = callbackInfo;
	}

	public void versionUpdate(Context context, SsjjsyVersionUpdateListener listener) {
		versionUpdateHandler = new Handler();
		versionUpdateListener = listener;
	}

	public boolean isLogin() {
		return loggedIn;
	}

	public void cleanLocalData(Context context) {
		loggedIn = false;
		calls.add("cleanLocalData");
	}

	public void loginGameCenter(Context context) {
		calls.add("loginGameCenter");
	}

	public void loginServerLog(Context context) {
		calls.add("loginServerLog");
	}

	public void activityBeforeLoginLog(Context context) {
		calls.add("activityBeforeLoginLog");
	}

	public void activityOpenLog(Context context) {
		calls.add("activityOpenLog");
	}

	public void loginForum(Context context) {
		calls.add("loginForum");
	}
}

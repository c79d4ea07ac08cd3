package com.britefen.utils;

import android.content.Context;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The base of every channel activity. The game calls these hooks, and each login outcome reaches
 * the game's GameObject as a Unity message named after the callback with a capital first letter.
 */
public abstract class MogoMainActivityParent extends UnityPlayerActivity implements ILoginCallback {

	protected Context mContext;
	protected String mGameobject;
	protected IUpdateCallBack mUpdateCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		sdkInit();
	}

	/**
	 * The game hands over its GameObject's name; login and update outcomes then reach it.
	 */
	public void setGameobject(String gameobject) {
		mGameobject = gameobject;
		mUpdateCallback = new MogoUpdateCallback(gameobject);
	}

	@Override
	public void onLoginDone(String message) {
		UnityPlayer.UnitySendMessage(mGameobject, "OnLoginDone", message);
	}

	@Override
	public void onLoginFail(String message) {
		UnityPlayer.UnitySendMessage(mGameobject, "OnLoginFail", message);
	}

	@Override
	public void onLoginCancel(String message) {
		UnityPlayer.UnitySendMessage(mGameobject, "OnLoginCancel", message);
	}

	protected abstract void sdkInit();

	public abstract void showAssistant(String serverId);

	public abstract void login();

	public abstract void switchAccount();

	public abstract void charge(String serverId, int amount, String callbackMsg);

	public abstract void gotoGameCenter();

	public abstract void updateVersion();

	public abstract boolean isLoginned();

	public abstract void clean();

	public abstract void sendLoginLog(String serverId);

	public abstract void loginForm();

	public abstract void createRoleLog(String roleId, String serverId);

	public abstract void roleLevelLog(String roleId, String serverId);

	public abstract void smallActivate();

	public abstract void activityOpenLog();

	public abstract void activityBeforeLoginLog();
}

// Stand-in for the union SDK (sign-in and billing are not rebuilt): it keeps what it is handed, so
// the user's part, the game's part or a test answers as the service would. Billing answers unpaid.
package com.lanvelor.union;

import android.app.Activity;
import android.content.Context;

import com.lanvelor.union.config.SsjjUnionDjConfig;
import com.lanvelor.union.entry.SsjjOrderInfo;
import com.lanvelor.union.entry.SsjjTradeInfo;
import com.lanvelor.union.listener.SsjjUnionInitListener;
import com.lanvelor.union.listener.SsjjUnionLoginListener;
import com.lanvelor.union.listener.SsjjUnionLogoutListener;
import com.lanvelor.union.listener.SsjjUnionPayListener;
import com.lanvelor.union.listener.SsjjUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class SsjjUnionSDK {

	private static SsjjUnionSDK instance = new SsjjUnionSDK();

	public SsjjUnionLogoutListener logoutListener;
	public SsjjUnionLoginListener loginListener;
	public SsjjUpdateListener updateListener;
	public SsjjTradeInfo tradeInfo;
	public SsjjUnionPayListener payListener;
	/** Set only by a test's own call: then massCharge answers paid. */
	public boolean pays;
	/** The other calls with their arguments, in order. */
	public final List<String> calls = new ArrayList<String>();

	public static void initSDK(Activity activity, SsjjUnionInitListener listener) {
		instance = new SsjjUnionSDK();
		listener.onInitSucceed(SsjjUnionDjConfig.UNION_GAME_ID);
	}

	public static SsjjUnionSDK getInstance(Context context) {
		return instance;
	}

	public void setLogoutNotifyListener(SsjjUnionLogoutListener listener) {
		logoutListener = listener;
	}

	public void loginSDK(SsjjUnionLoginListener listener) {
		loginListener = listener;
	}

	public void massCharge(SsjjTradeInfo info, SsjjUnionPayListener listener) {
		tradeInfo = info;
		payListener = listener;
		if (!pays) {
			listener.payFailed("unpaid");
			return;
		}
		SsjjOrderInfo order = new SsjjOrderInfo();
		order.orderId = info.orderId;
		listener.paySucceed(order);
	}

	public void checkAndUpdateVersion(SsjjUpdateListener listener) {
		updateListener = listener;
	}

	public void openUserCenter() {
		calls.add("openUserCenter");
	}

	public void logoutSDK() {
		calls.add("logoutSDK");
	}

	public void loginForum() {
		calls.add("loginForum");
	}

	public void loginServerLog(String serverId) {
		calls.add("loginServerLog " + serverId);
	}

	public void createRoleLog(String roleId, String serverId) {
		calls.add("createRoleLog " + roleId + " " + serverId);
	}

	public void roleLevelLog(String roleId, String serverId) {
		calls.add("roleLevelLog " + roleId + " " + serverId);
	}
}

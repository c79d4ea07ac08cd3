/*
 * Connects the parent activity's platform operations to SsjjUnionSDK. sdkInit starts the SDK. Only
 * after init succeeds does it register the logout listener, which turns account switches into
 * fresh login reports. login maps SDK results onto the onLoginDone, onLoginFail and onLoginCancel
 * calls. charge sends a trade under a random order id. updateVersion relays each SDK update
 * outcome to mUpdateCallback, which must be set before it is called. Several log and activation
 * hooks are empty here.
 */
package com.britefen.utils;

import android.util.Log;
import android.widget.Toast;

import com.lanvelor.union.SsjjUnionSDK;
import com.lanvelor.union.entry.SsjjOrderInfo;
import com.lanvelor.union.entry.SsjjTradeInfo;
import com.lanvelor.union.entry.SsjjUser;
import com.lanvelor.union.listener.SsjjUnionInitListener;
import com.lanvelor.union.listener.SsjjUnionLoginListener;
import com.lanvelor.union.listener.SsjjUnionLogoutListener;
import com.lanvelor.union.listener.SsjjUnionPayListener;
import com.lanvelor.union.listener.SsjjUpdateListener;

import java.util.UUID;

public class UnionActivity extends MogoMainActivityParent {

	/**
	 * Tag for every Log call in this class.
	 */
	String DebugTab = "UnionActivity";

	@Override
	protected void sdkInit() {

		Log.d(DebugTab, "sdk init");

		// If init fails, no logout listener is registered, so switchAccount and clean log out
		// without any later login report.
		SsjjUnionSDK.initSDK(this, new SsjjUnionInitListener() {
			@Override
			public void onInitSucceed(String gameId) {
				Log.d(DebugTab, "onInitSucceed:"+gameId);

				// The logout notification delivers the newly active user, which is reported as a fresh login
				SsjjUnionSDK.getInstance(UnionActivity.this).setLogoutNotifyListener(new SsjjUnionLogoutListener() {

						@Override
						public void logoutSucceed(SsjjUser user) {
							onLoginSuccess(user);
							onLoginDone("");
						}

						@Override
						public void logoutCancel() {

						}

						@Override
						public void logoutFailed(String msg) {

						}
					});
			}

			@Override
			public void onInitFailed(String msg) {
				Log.d(DebugTab, "onInitFailed:"+msg);
			}
		});
	}

	@Override
	public void showAssistant(String serverId) {
		
	}

	/**
	 * Empty hook that receives the SDK user before onLoginDone fires; a subclass can override it
	 * to read user data.
	 */
	public void onLoginSuccess(SsjjUser user) {

	}

	@Override
	public void login() {
		Log.d(DebugTab, "login");

		SsjjUnionSDK.getInstance(this).loginSDK(new SsjjUnionLoginListener() {
			@Override
			public void onSucceed(SsjjUser user) {

				Log.d(DebugTab, "onLoginSucceed");
				onLoginSuccess(user);

				onLoginDone("");
			}
			@Override
			public void onFailed(String msg) {
				// The SDK's failure text is dropped, and the callback receives an empty string.
				onLoginFail("");
			}

			@Override
			public void onCancel() {
                onLoginCancel("");
			}
		});
	}

	@Override
	public void charge(String serverId,int amount,String callbackMsg) {
		Log.d(DebugTab, "charge:" + serverId + ",amount:"+amount+",callbackMsg:"+callbackMsg);

		// A new random UUID is made on every call, so retrying a charge produces a different order
		// id; the id is not stored here.
		String orderID = UUID.randomUUID().toString();

		SsjjTradeInfo info = new SsjjTradeInfo();

		// An amount of 0 leaves money unset, so the trade carries no price. Any other value, such
		// as 600, becomes the string "600".
		if (amount != 0) {

			info.money = "" + amount;
		}
		info.serverId = serverId;
		info.orderId = orderID;
		// The caller's message travels unchanged with the order.
		info.orderCallbackMessage = callbackMsg;

		SsjjUnionSDK.getInstance(this).massCharge(info, new SsjjUnionPayListener() {

			@Override
			public void paySucceed(SsjjOrderInfo result) {

				// Success is only logged; nothing is reported back to the game.
				Log.d(DebugTab, "paySucceed:" + result.orderId);
			}
				
				@Override
				public void payFailed(String errorMsg) {

				}
				
				@Override
				public void payCancel() {

					// Cancelling only shows a short toast, and failure does nothing at all.
					Toast.makeText(UnionActivity.this, "取消充值", Toast.LENGTH_SHORT).show();
				}
			});
	}

	@Override
	public void gotoGameCenter() {

		SsjjUnionSDK.getInstance(this).openUserCenter();
	}

	@Override
	public void updateVersion() {

		// Each outcome is printed and then passed to mUpdateCallback; a null callback would throw
		// on the first outcome.
		SsjjUnionSDK.getInstance(this).checkAndUpdateVersion(new SsjjUpdateListener() {

			@Override
			public void onNotSDCard() {
				System.out.println("未发现SD卡");
				mUpdateCallback.onNotSDCard();
			}
			@Override
			public void onNotNewVersion() {
				System.out.println("未发现新版本");
				mUpdateCallback.onNotNewVersion();
			}
			@Override
			public void onNormalUpdateLoading() {
				System.out.println("普通更新加载中...");
				mUpdateCallback.onNormalUpdateLoading();
			}
			@Override
			public void onNetWorkError() {
				System.out.println("网络错误");
				mUpdateCallback.onNetWorkError();
			}
			@Override
			public void onForceUpdateLoading() {
				System.out.println("强制更新加载中...");
				mUpdateCallback.onForceUpdateLoading();
			}
			@Override
			public void onException(String exception) {
				System.out.println("更新异常");
				// The exception text is lost, because onUpdateException takes no argument.
				mUpdateCallback.onUpdateException();
			}
			@Override
			public void onCheckVersionFailure() {
				System.out.println("检测版本失败");
				mUpdateCallback.onCheckVersionFailure();
			}
			@Override
			public void onCancelNormalUpdate() {
				System.out.println("取消普通更新");
				mUpdateCallback.onCancelNormalUpdate();
			}
			@Override
			public void onCancelForceUpdate() {
				System.out.println("取消强制更新");

				mUpdateCallback.onCancelForceUpdate();
			}
		});

	}

	@Override
	public void switchAccount() {

		Log.d(DebugTab, "switchAccount");

		// The next account arrives through the logout listener registered in sdkInit, which
		// reports it as a login.
		SsjjUnionSDK.getInstance(this).logoutSDK();
	}

	@Override
	public void clean() {
		// Takes the same logout path as switchAccount.
		SsjjUnionSDK.getInstance(this).logoutSDK();
	}

	@Override 
	public void sendLoginLog(String serverId) {
		SsjjUnionSDK.getInstance(this).loginServerLog(serverId);
	}

	@Override
	public void loginForm() {
		
		SsjjUnionSDK.getInstance(this).loginForum();
	}
	
	@Override
	public boolean isLoginned() {
		// Returns false whatever the SDK session state is.
		return false;
	}

	@Override 
	public void createRoleLog(String roleId,String serverId) {

		Log.d(DebugTab, "createRoleLog:" + roleId + ",serverId:"+serverId);
		SsjjUnionSDK.getInstance(this).createRoleLog(roleId,serverId);
	}

	@Override 
	public void roleLevelLog(String roleId,String serverId) {

		Log.d(DebugTab, "roleLevelLog:" + roleId + ",serverId:"+serverId);
		SsjjUnionSDK.getInstance(this).roleLevelLog(roleId,serverId);
	}

	@Override
	public void smallActivate() {

	}

	@Override
	public void activityOpenLog() {

	}

    @Override
	public void activityBeforeLoginLog() {

	}

}

/*
 * Connects the game's platform hooks, inherited from MogoMainActivityParent, to the Ssjjsy SDK.
 * Most overrides forward straight to Ssjjsy.getInstance(), setting the server id first where a
 * call takes one. Outcomes are reported through the parent's onLoginDone, onLoginFail and
 * onLoginCancel, or through mUpdateCallback. Calls that open dialogs (login, assistant, pay) are
 * posted to the UI thread, while game center, forum and version update each start a new thread
 * that prepares its own Looper. Lifecycle events are passed on to the Plugin singleton after the
 * superclass has handled them.
 */
package com.britefen.sy4399;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.britefen.utils.Config;
import com.britefen.utils.MogoMainActivityParent;
import com.ssjjsy.net.DialogError;
import com.ssjjsy.net.Plugin;
import com.ssjjsy.net.Ssjjsy;
import com.ssjjsy.net.SsjjsyDialogListener;
import com.ssjjsy.net.SsjjsyException;
import com.ssjjsy.net.SsjjsyPluginListener;
import com.ssjjsy.net.SsjjsyVersionUpdateListener;
import com.ssjjsy.sdk.SdkListener;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends MogoMainActivityParent {


	public static final String DEBUG_TAB = "MainActivity";
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void sdkInit(){
		Ssjjsy.init(mContext, "YOUR_CLIENT_ID", "YOUR_CLIENT_KEY");
	}

	@Override
	public void showAssistant(final String serverId){
		
		// Server id and plugin listener are set on the UI thread. The plugin is shown only when
		// the SDK calls onSuccess, and that callback also installs mSdkListener so the plugin's
		// requests reach this activity.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				Log.d(DEBUG_TAB, "showAssistant:"+serverId);
				Ssjjsy.getInstance().setServerId(serverId);
				Ssjjsy.getInstance().setPluginListener(new SsjjsyPluginListener() {
					
					@Override
					public void onSuccess() {
						Log.d(DEBUG_TAB, "SsjjsyPluginListener.onSuccess()");
						Plugin.getInstance().setSdkListener(mSdkListener);
						Plugin.getInstance().show(MainActivity.this);
					}
				});
			}
		});
		

		
	}
	
	private native static boolean nativeScreenShot(String file, int x, int y, int width, int height);
	
	/**
	 * Handles the plugin's screenshot requests by logging only; the given file name and region are
	 * ignored and false is returned.
	 */
	private SdkListener mSdkListener = new SdkListener() {
		@Override
		public boolean onScreenShot(final String saveName, 
						  final int startX, final int startY, 
						  final int width, final int height) {
			Log.i(DEBUG_TAB, "mSdkListener.onScreenShot()");
			return false;
		}
	};
	
	
	private void test(){
		
		getWindow().getDecorView().postDelayed(new Thread(){
			@Override
			public void run() {
				testShareGame();
			}
		}, 3000L);
	}
	
	private void testShareGame(){
		Ssjjsy.getInstance().invokePlugin(this, 1, "shareGame", null);
	}

	@Override
	public void switchAccount(){
		// clean() runs first so local SDK data is wiped before the authorize dialog opens again.
		clean();
		login();
	}
	
	@Override
	public void login(){
		Log.d(DEBUG_TAB, "login");
        // authorize shows a dialog, so it is posted to the UI thread whatever thread calls login.
        runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Ssjjsy.getInstance().authorize(MainActivity.this,
	                    new SsjjsyDialogListener() {
	                        @Override
	                        public void onComplete(Bundle values) {
	                            Log.d("LoginActivity", "onComplete");
	                            // Config receives the whole result bundle; the values read below
	                            // serve only the logcat line and the summary string handed to
	                            // onLoginDone.
	                            Config.SetupConfig( values );
	                            String username = values.getString("username");
	                            String timestamp = values.getString("timestamp");
	                            String signStr = values.getString("signStr");
	                            String suid = values.getString("suid");
	                            String targetServerId = values.getString("targetServerId");
	                            String comeFrom = values.getString("comeFrom");
	                            String token = values.getString("verifyToken");
	                            // With username a and suid 7 the string starts "username: a  suid:
	                            // 7 timestamp: "; a key absent from the bundle prints as null, and
	                            // no space precedes "token:".
	                            String log = "username: " + username + "  suid: " + suid + " timestamp: " + timestamp +
	                                " comeFrom: " + comeFrom + " signStr: " + signStr + "token: " + token +
	                                " targetServerId:" + targetServerId;
	                            Log.d("LoginActivity", "username: " + username + "  suid: " + suid);

	                            onLoginDone(log);
	                        }
	
	                        @Override
	                        public void onSsjjsyException(SsjjsyException e) {
	                            Log.d("LoginActivity", "onSsjjsyException");
	                            Toast.makeText(MainActivity.this, "Auth exceptions : " + e.getMessage(), Toast.LENGTH_LONG).show();
	                            onLoginFail(e.getMessage());
	                        }
	                        
	                        @Override
	                        public void onCancel() {
	                        	// Cancel is reported twice: to the Unity object named by
	                        	// mGameobject through its OnCancel method, and to the parent
	                        	// through onLoginCancel with an empty message.
	                        	UnityPlayer.UnitySendMessage( mGameobject, "OnCancel", "onCancel"); 
	                            Log.d("LoginActivity", "onCancel");
	                            onLoginCancel("");
	                        }
	
	                        @Override
	                        public void onError(DialogError error) {
	                            Log.d("LoginActivity", "onError");
	                            Toast.makeText(MainActivity.this, "Auth errors : " + error.getMessage(), Toast.LENGTH_LONG).show();
	                            // Dialog errors pass error.toString() to onLoginFail, whereas SDK
	                            // exceptions pass only getMessage().
	                            onLoginFail( error.toString() );
	                        } 
	                        
	                    });
			}
        });
	}
	
	@Override
	public void charge(final String serverId, final int amount, final String callbackMsg) {
		Log.d(DEBUG_TAB, "charge:" + amount);
		// The server id is set on the calling thread before pay is posted, so it is already in
		// place when the UI thread runs the payment.
		Ssjjsy.getInstance().setServerId(serverId);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Ssjjsy.getInstance().pay(mContext, amount, callbackMsg);
			}
		});
	}

	@Override
	public void gotoGameCenter() {
		Log.d(DEBUG_TAB, "gotoGameCenter");
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// A plain thread has no Looper; preparing one lets the SDK create Handlers and
				// toasts on it, and loop() keeps the thread alive until that looper is quit.
				Looper.prepare();
				Ssjjsy.getInstance().loginGameCenter(mContext);
				Looper.loop();
			}
		};
		new Thread(runnable).start();
	}

	@Override
	public void updateVersion() {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Same looper-thread pattern as gotoGameCenter. The listener's toasts and
				// callbacks run on this thread, which ends once a result other than loading comes.
				Looper.prepare();
				Ssjjsy.getInstance().versionUpdate(mContext,
						new VersionUpdateListener());
				Looper.loop();
			}
		};
		new Thread(runnable).start();
	}

	@Override
	public boolean isLoginned(){
		return Ssjjsy.getInstance().isLogin();
	}
	
	/**
	 * Also the first step of switchAccount.
	 */
	@Override
	public void clean() {
		Log.d(DEBUG_TAB, "clean");
		Ssjjsy.getInstance().cleanLocalData(mContext);
	}

	@Override
	public void sendLoginLog(final String serverId) {
		Log.d(DEBUG_TAB, "sendLoginLog:" + serverId);
		// Set before loginServerLog so the log is sent for the server just chosen.
		Ssjjsy.getInstance().setServerId(serverId);
		Ssjjsy.getInstance().loginServerLog(mContext);
		Log.d(DEBUG_TAB, "going to restartGame");
		Log.d(DEBUG_TAB, "restartGame done");
	}

	@Override
	public void smallActivate() {
	}

	/**
	 * Every result shows a long toast, then forwards to the matching mUpdateCallback method. The
	 * two loading results leave the updater looper running, and every other result schedules it to
	 * quit.
	 */
	public class VersionUpdateListener implements SsjjsyVersionUpdateListener {

		/** The check has ended: the updater thread ends once the toast just shown (LENGTH_LONG, 3.5 s) is gone. */
		private void quitLooper() {
			// Captured here, on the thread running the callback, so the delayed Runnable quits
			// that thread's looper.
			final Looper looper = Looper.myLooper();
			new Handler(looper).postDelayed(new Runnable() {
				@Override
				public void run() {
					looper.quit();
				}
			}, 3500);
		}

		@Override
		public void onNotNewVersion() {
			Toast.makeText(getApplicationContext(), "没有发现新版本",
					Toast.LENGTH_LONG).show();
			mUpdateCallback.onNotNewVersion();
			quitLooper();
		}

		@Override
		public void onNotSDCard() {
			Toast.makeText(getApplicationContext(), "没有检查到SD卡",
					Toast.LENGTH_LONG).show();
			mUpdateCallback.onNotSDCard();
			quitLooper();
		}

		@Override
		public void onCancelForceUpdate() {
			Toast.makeText(getApplicationContext(), "取消强制更新",
					Toast.LENGTH_LONG).show();
			mUpdateCallback.onCancelForceUpdate();
			quitLooper();
		}

		@Override
		public void onCancelNormalUpdate() {
			Toast.makeText(getApplicationContext(), "取消一般更新",
					Toast.LENGTH_LONG).show();
			mUpdateCallback.onCancelNormalUpdate();
			quitLooper();
		}

		@Override
		public void onCheckVersionFailure() {
			Toast.makeText(getApplicationContext(), "版本检查失败", Toast.LENGTH_LONG)
					.show();
			mUpdateCallback.onCheckVersionFailure();
			quitLooper();
		}

		@Override
		public void onForceUpdateLoading() {
			Toast.makeText(getApplicationContext(), "强制更新中", Toast.LENGTH_LONG)
					.show();
			mUpdateCallback.onForceUpdateLoading();
		}

		@Override
		public void onNormalUpdateLoading() {
			Toast.makeText(getApplicationContext(), "一般更新中", Toast.LENGTH_LONG)
					.show();
			mUpdateCallback.onNormalUpdateLoading();
		}

		@Override
		public void onNetWorkError() {
			Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_LONG)
					.show();
			mUpdateCallback.onNetWorkError();
			quitLooper();
		}

		@Override
		public void onSsjjsyException(SsjjsyException e) {
			Toast.makeText(getApplicationContext(), "异常", Toast.LENGTH_LONG)
					.show();
			// An SDK exception is forwarded as onUpdateException, the one case whose callback name
			// differs from this listener method's.
			mUpdateCallback.onUpdateException();
			quitLooper();
		}
	}

	/**
	 * Each lifecycle hook from here to onDestroy calls super first, then forwards the same event
	 * to the Plugin singleton.
	 */
	@Override
	protected void onStart() {
		Log.d(DEBUG_TAB, "onStart");
		super.onStart();
		Plugin.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		Log.d(DEBUG_TAB, "onRestart");
		super.onRestart();
		Plugin.getInstance().onRestart();
	}

	@Override
	protected void onPause() {
		Log.d(DEBUG_TAB, "onPause");
		super.onPause();
		Plugin.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		Log.d(DEBUG_TAB, "onStop");
		super.onStop();
		Plugin.getInstance().onStop();
	}

	@Override
	public void onResume() {
		Log.d(DEBUG_TAB, "onResume");
		super.onResume();
		Plugin.getInstance().onResume();
	}

	@Override
	protected void onDestroy() {
		Log.d(DEBUG_TAB, "onDestroy");
		super.onDestroy();
		Plugin.getInstance().onDestroy();
	}
	
	@Override
	public void activityBeforeLoginLog() {
		Log.d(DEBUG_TAB, "activityBeforeLoginLog:");
		Ssjjsy.getInstance().activityBeforeLoginLog(mContext);
	}
	
	@Override
	public void activityOpenLog(){
		Log.d(DEBUG_TAB, "activityOpenLog");
		Ssjjsy.getInstance().activityOpenLog(mContext);
	}
	
	@Override
	public void roleLevelLog(String roleLevel, String serverId){
		
	}
	
	@Override
	public void createRoleLog(String name, String serverId){
		
	}
	
	@Override
	public void loginForm() {
		Log.d(DEBUG_TAB, "loginForm");
		// Same looper-thread pattern as gotoGameCenter, here for loginForum.
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				Ssjjsy.getInstance().loginForum(mContext);
				Looper.loop();
			}
		};
		new Thread(runnable).start();
	}
	
}

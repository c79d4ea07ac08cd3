package com.britefen.sy4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;

import com.britefen.sy4399.wxapi.WXEntryActivity;
import com.britefen.utils.Config;
import com.ssjjsy.net.DialogError;
import com.ssjjsy.net.Plugin;
import com.ssjjsy.net.Ssjjsy;
import com.ssjjsy.net.SsjjsyDialogListener;
import com.ssjjsy.net.SsjjsyException;
import com.ssjjsy.net.SsjjsyVersionUpdateListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private Ssjjsy sdk;

	@Before
	public void setUp() {
		UnityPlayer.messages.clear();
		// Plugin is one static instance that is never replaced, so events from earlier tests would
		// otherwise remain.
		Plugin.getInstance().events.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		activity.setGameobject("Game");
		// This is fetched after setup because Ssjjsy.init replaces the instance, and a reference
		// taken earlier would point to the old one.
		sdk = Ssjjsy.getInstance();
	}

	/** The SDK calls that run on their own looper threads. */
	private void awaitCall(String name) throws InterruptedException {
		// Polls up to 100 × 20 ms = 2 s. calls is a synchronized list because these names are
		// added from other threads.
		for (int i = 0; i < 100 && !sdk.calls.contains(name); i++) {
			Thread.sleep(20);
		}
		assertTrue(name, sdk.calls.contains(name));
	}

	@Test
	public void startInitsTheSdkWithTheActivity() {
		assertSame(activity, sdk.context);
	}

	@Test
	public void loginFillsConfigAndReachesTheGame() {
		activity.login();
		Bundle values = new Bundle();
		values.putString("username", "ann");
		values.putString("suid", "42");
		values.putString("verifyToken", "tok");
		// The bundle keys match the ones Config.SetupConfig reads.
		sdk.dialogListener.onComplete(values);

		assertEquals("ann", Config.username);
		assertEquals("42", Config.suid);
		assertEquals("tok", Config.sessionId);
		assertTrue(Config.isLoginDone);
		// The text is built from bundle fields; keys not in the bundle show as null, and the
		// spacing is kept exactly as produced.
		assertEquals(Arrays.asList("Game.OnLoginDone(username: ann  suid: 42 timestamp: null comeFrom: null"
				+ " signStr: nulltoken: tok targetServerId:null)"), UnityPlayer.messages);
	}

	@Test
	public void loginExceptionErrorAndCancelReachTheGame() {
		activity.login();
		SsjjsyDialogListener listener = sdk.dialogListener;
		listener.onSsjjsyException(new SsjjsyException("timeout"));
		assertEquals("Auth exceptions : timeout", ShadowToast.getTextOfLatestToast());
		listener.onError(new DialogError("closed"));
		assertEquals("Auth errors : closed", ShadowToast.getTextOfLatestToast());
		listener.onCancel();

		// The exception passes only its message, while the error passes its toString, class name
		// included; a cancel yields two messages, OnCancel then OnLoginCancel.
		assertEquals(Arrays.asList("Game.OnLoginFail(timeout)", "Game.OnLoginFail(com.ssjjsy.net.DialogError: closed)",
				"Game.OnCancel(onCancel)", "Game.OnLoginCancel()"), UnityPlayer.messages);
	}

	@Test
	public void switchAccountCleansThenLogsInAgain() {
		sdk.loggedIn = true;
		assertTrue(activity.isLoginned());
		activity.switchAccount();

		assertFalse(activity.isLoginned());
		assertEquals(Arrays.asList("cleanLocalData"), sdk.calls);
		assertNotNull(sdk.dialogListener);
	}

	@Test
	public void chargeSetsTheServerThenPays() {
		activity.charge("s1", 30, "cb");
		assertEquals("s1", sdk.serverId);
		assertEquals(30, sdk.payMoney);
		assertEquals("cb", sdk.payCallbackInfo);
	}

	@Test
	public void versionUpdateOutcomesReachTheGameThenItsThreadEnds() throws InterruptedException {
		activity.updateVersion();
		// versionUpdate runs on another thread and builds its Handler on that thread's Looper, so
		// the test waits until the listener appears.
		for (int i = 0; i < 100 && sdk.versionUpdateListener == null; i++) {
			Thread.sleep(20);
		}
		final SsjjsyVersionUpdateListener listener = sdk.versionUpdateListener;
		// Posting to that handler runs the outcomes on the thread that asked, as the SDK would.
		sdk.versionUpdateHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onNotNewVersion();
				listener.onNotSDCard();
				listener.onCancelForceUpdate();
				listener.onCancelNormalUpdate();
				listener.onCheckVersionFailure();
				listener.onForceUpdateLoading();
				listener.onNormalUpdateLoading();
				listener.onNetWorkError();
				listener.onSsjjsyException(new SsjjsyException("io"));
			}
		});
		// Waits until all nine outcomes have become messages.
		for (int i = 0; i < 100 && UnityPlayer.messages.size() < 9; i++) {
			Thread.sleep(20);
		}

		// The last toast comes from onSsjjsyException.
		assertEquals("异常", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Game.OnNotNewVersion()", "Game.OnNotSDCard()", "Game.OnCancelForceUpdate()",
				"Game.OnCancelNormalUpdate()", "Game.OnCheckVersionFailure()", "Game.OnForceUpdateLoading()",
				"Game.OnNormalUpdateLoading()", "Game.OnNetWorkError()", "Game.OnUpdateException()"), UnityPlayer.messages);
		Thread updater = sdk.versionUpdateHandler.getLooper().getThread();
		assertTrue(updater.isAlive());
		// The updater thread is still alive after the outcomes and is expected to end once 3500 ms
		// pass on SystemClock, with join allowing up to 2 s more.
		SystemClock.sleep(3500);
		updater.join(2000);
		assertFalse(updater.isAlive());
	}

	@Test
	public void assistantCentreForumAndLifecycleReachTheSdk() throws InterruptedException {
		activity.showAssistant("s2");
		assertEquals("s2", sdk.serverId);
		// Plugin success is what sets the assistant's listener and shows it on the activity.
		sdk.pluginListener.onSuccess();
		assertNotNull(Plugin.getInstance().sdkListener);
		assertSame(activity, Plugin.getInstance().shownOn);

		activity.gotoGameCenter();
		activity.loginForm();
		awaitCall("loginGameCenter");
		awaitCall("loginForum");

		controller.pause().stop().restart().resume().pause().stop().destroy();
		// The first onStart and onResume come from setup() in setUp, which runs after the clear;
		// restart yields onRestart followed by onStart.
		assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume",
				"onPause", "onStop", "onDestroy"), Plugin.getInstance().events);
	}

	@Test
	public void logsReachTheSdk() {
		activity.sendLoginLog("s3");
		activity.activityOpenLog();
		activity.activityBeforeLoginLog();
		activity.clean();

		assertEquals("s3", sdk.serverId);
		// sendLoginLog sets the server id before logging; the calls keep the order in which they
		// were made.
		assertEquals(Arrays.asList("loginServerLog", "activityOpenLog", "activityBeforeLoginLog", "cleanLocalData"), sdk.calls);
	}

	@Test
	public void weChatCallbackActivityFinishesOnceOpened() {
		// The WeChat callback activity finishes during onCreate.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
	}
}

package com.britefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lanvelor.union.SsjjUnionSDK;
import com.lanvelor.union.entry.SsjjTradeInfo;
import com.lanvelor.union.entry.SsjjUser;
import com.lanvelor.union.listener.SsjjUpdateListener;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UnionActivityTest {

	private UnionActivity activity;
	private SsjjUnionSDK sdk;

	@Before
	public void setUp() {
		UnityPlayer.messages.clear();
		activity = Robolectric.buildActivity(UnionActivity.class).setup().get();
		activity.setGameobject("Game");
		// This is fetched after setup because initSDK replaces the instance; every test therefore
		// starts with empty calls and listeners.
		sdk = SsjjUnionSDK.getInstance(activity);
	}

	@Test
	public void startRegistersLogoutListenerThatSwitchAccountReportsAsLogin() {
		// The logout listener is registered at start; switchAccount only calls logoutSDK, and a
		// successful logout is reported to the game as login done.
		assertNotNull(sdk.logoutListener);
		assertFalse(activity.isLoginned());
		activity.switchAccount();
		assertEquals(Arrays.asList("logoutSDK"), sdk.calls);

		sdk.logoutListener.logoutSucceed(new SsjjUser());
		assertEquals(Arrays.asList("Game.OnLoginDone()"), UnityPlayer.messages);
	}

	@Test
	public void loginOutcomesReachTheGameWithEmptyMessages() {
		activity.login();
		sdk.loginListener.onSucceed(new SsjjUser());
		// The text "bad password" is not forwarded; the game gets an empty message.
		sdk.loginListener.onFailed("bad password");
		sdk.loginListener.onCancel();

		assertEquals(Arrays.asList("Game.OnLoginDone()", "Game.OnLoginFail()", "Game.OnLoginCancel()"), UnityPlayer.messages);
	}

	@Test
	public void chargeBuildsTheTradeInfo() {
		activity.charge("s1", 30, "cb");
		SsjjTradeInfo info = sdk.tradeInfo;

		// The int amount 30 becomes the string "30".
		assertEquals("30", info.money);
		assertEquals("s1", info.serverId);
		assertEquals("cb", info.orderCallbackMessage);
		// The order id survives a round trip through UUID.fromString unchanged, so it is in
		// canonical UUID form.
		assertEquals(info.orderId, UUID.fromString(info.orderId).toString());
	}

	@Test
	public void chargeOfZeroLeavesMoneyUnsetAndCancelToasts() {
		activity.charge("s1", 0, "cb");
		assertNull(sdk.tradeInfo.money);

		sdk.payListener.payCancel();
		assertEquals("取消充值", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionUpdateOutcomesReachTheGame() {
		activity.updateVersion();
		SsjjUpdateListener listener = sdk.updateListener;
		listener.onNotSDCard();
		listener.onNotNewVersion();
		listener.onNormalUpdateLoading();
		listener.onNetWorkError();
		listener.onForceUpdateLoading();
		// onException becomes OnUpdateException with no text; messages follow the order of the
		// calls.
		listener.onException("io");
		listener.onCheckVersionFailure();
		listener.onCancelNormalUpdate();
		listener.onCancelForceUpdate();

		assertEquals(Arrays.asList("Game.OnNotSDCard()", "Game.OnNotNewVersion()", "Game.OnNormalUpdateLoading()",
				"Game.OnNetWorkError()", "Game.OnForceUpdateLoading()", "Game.OnUpdateException()",
				"Game.OnCheckVersionFailure()", "Game.OnCancelNormalUpdate()", "Game.OnCancelForceUpdate()"), UnityPlayer.messages);
	}

	@Test
	public void centreForumAndLogsReachTheSdk() {
		activity.gotoGameCenter();
		activity.loginForm();
		activity.sendLoginLog("s1");
		activity.createRoleLog("r1", "s1");
		activity.roleLevelLog("r1", "s1");
		activity.clean();

		// clean reaches the SDK as logoutSDK; each log call carries its arguments.
		assertEquals(Arrays.asList("openUserCenter", "loginForum", "loginServerLog s1", "createRoleLog r1 s1",
				"roleLevelLog r1 s1", "logoutSDK"), sdk.calls);
	}
}

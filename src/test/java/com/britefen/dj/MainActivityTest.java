/*
 * Checks that the DJ login, once the union SDK reports success, fills Config from DPayManager's
 * static fields and not from the empty user it is handed; it also checks the toast and the
 * OnLoginDone message with no text.
 */
package com.britefen.dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bodong.dpaysdk.DPayManager;
import com.britefen.utils.Config;
import com.lanvelor.union.SsjjUnionSDK;
import com.lanvelor.union.entry.SsjjUnionDjUser;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void loginTakesTheAccountFromDPayManager() {
		UnityPlayer.messages.clear();
		// DPayManager's statics outlive each test; a null session makes isUserLoggedIn false, so
		// the activity starts logged out.
		DPayManager.sessionId = null;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.setGameobject("Game");
		assertFalse(activity.isLoginned());

		DPayManager.userId = 7;
		DPayManager.sessionId = "sess";
		DPayManager.userName = "dj";
		activity.login();
		SsjjUnionSDK.getInstance(activity).loginListener.onSucceed(new SsjjUnionDjUser());

		assertTrue(activity.isLoginned());
		assertEquals("dj", Config.username);
		assertEquals("sess", Config.sessionId);
		// The long userId 7 arrives in Config as the string "7".
		assertEquals("7", Config.suid);
		assertTrue(Config.isLoginDone);
		assertEquals("登录成功：dj", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Game.OnLoginDone()"), UnityPlayer.messages);
	}
}

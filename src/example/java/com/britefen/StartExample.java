package com.britefen;

import android.os.Bundle;

import com.bodong.dpaysdk.DPayManager;
import com.britefen.notification.TestActivity;
import com.lanvelor.union.SsjjUnionSDK;
import com.lanvelor.union.entry.SsjjUnionDjUser;
import com.ssjjsy.net.Ssjjsy;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start. Android is run by Robolectric; this plays the game's part: it opens the activities,
 * hands over its GameObject, logs in (answering each SDK's login once, as a user would) and prints
 * each message that reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private static void print(String activity) {
		for (String message : UnityPlayer.messages) {
			System.out.println(activity + " -> game: " + message);
		}
		UnityPlayer.messages.clear();
	}

	@Test
	public void start() {
		com.britefen.sy4399.MainActivity sy4399 = Robolectric.buildActivity(com.britefen.sy4399.MainActivity.class).setup().get();
		sy4399.setGameobject("GameManager");
		sy4399.login();
		Bundle values = new Bundle();
		values.putString("username", "player");
		values.putString("suid", "10001");
		values.putString("verifyToken", "token");
		Ssjjsy.getInstance().dialogListener.onComplete(values);
		print("sy4399.MainActivity");

		DPayManager.userId = 20002;
		DPayManager.sessionId = "session";
		DPayManager.userName = "djplayer";
		com.britefen.dj.MainActivity dj = Robolectric.buildActivity(com.britefen.dj.MainActivity.class).setup().get();
		dj.setGameobject("GameManager");
		dj.login();
		SsjjUnionSDK.getInstance(dj).loginListener.onSucceed(new SsjjUnionDjUser());
		print("dj.MainActivity");

		Robolectric.buildActivity(TestActivity.class).setup().pause();
		print("notification.TestActivity");
	}
}

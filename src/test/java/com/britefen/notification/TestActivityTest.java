/*
 * Drives TestActivity through Robolectric and watches the shadow alarm and notification managers.
 * Creating the activity alone schedules an energy-full alarm about five seconds ahead. Resume
 * stops everything; pause schedules again and asks the game for its notifications;
 * onSetupNotificationDone adds the game's entries; cancelRecord and addRecord flip a type's flag.
 * Alarms are fired by sending their PendingIntent and idling the main looper so the receiver runs.
 */
package com.britefen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent.CanceledException;
import android.content.Context;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	private ActivityController<TestActivity> controller;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
		// Only create is run here, so each test starts with the onCreate alarm and picks its own
		// further lifecycle steps.
		controller = Robolectric.buildActivity(TestActivity.class).create();
	}

	/**
	 * send queues the broadcast, idle runs onReceive, and the result is every notification posted
	 * so far.
	 */
	private List<Notification> fire(ScheduledAlarm alarm) throws CanceledException {
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return notifications.getAllNotifications();
	}

	@Test
	public void createSchedulesEnergyFullThatPostsWhenDue() throws CanceledException {
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
		// The window (4000, 5000] allows for the time spent between scheduling and this check.
		assertTrue("" + ahead, ahead > 4000 && ahead <= 5000);

		List<Notification> posted = fire(alarm);
		assertEquals(1, posted.size());
		assertEquals("体力已满", shadowOf(posted.get(0)).getContentTitle());
	}

	@Test
	public void resumeStopsAndPauseSchedulesAgain() {
		UnityPlayer.messages.clear();
		controller.start().resume();
		assertTrue(alarms.getScheduledAlarms().isEmpty());

		controller.pause();
		assertEquals(1, alarms.getScheduledAlarms().size());
		// Nothing comes before the dot: no GameObject name was handed over in this test.
		assertEquals(Arrays.asList(".ToSetupNotification()"), UnityPlayer.messages);
	}

	@Test
	public void setupDoneSchedulesEachEntry() throws CanceledException {
		controller.start().resume();
		controller.get().onSetupNotificationDone("2,60000,rest;3,120000,boss");

		List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		// Three alarms: the two entries plus energy-full, which onSetupDone arms again because its
		// saved time is still ahead.
		assertEquals(3, scheduled.size());
		// Index 2 is expected to be boss, due at 120000 ms, later than rest at 60000 and
		// energy-full at about 5000.
		assertEquals("boss", shadowOf(fire(scheduled.get(2)).get(0)).getContentTitle());
	}

	@Test
	public void cancelRecordTurnsATypeOffAndAddRecordBackOn() throws CanceledException {
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		controller.get().cancelRecord(MogoNotificationManager.ENERGY_FULL);
		// The flag is checked at delivery, so the alarm already set posts nothing.
		assertTrue(fire(alarm).isEmpty());

		controller.get().addRecord(MogoNotificationManager.ENERGY_FULL);
		// Sending the same PendingIntent again now posts one notification.
		assertEquals(1, fire(alarm).size());
	}
}

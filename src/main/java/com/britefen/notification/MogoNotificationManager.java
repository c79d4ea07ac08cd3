/*
 * Schedules local notifications with AlarmManager, and posts each one when its alarm broadcast
 * comes back to this same receiver. Each type gets one PendingIntent, with the type as its request
 * code, so scheduling a type again replaces its earlier alarm and text. SharedPreferences hold
 * three things: the per-type on/off flags read at delivery time, the absolute energy-full time so
 * onSetupDone can arm it again, and the set of scheduled types so stopNotification knows what to
 * cancel. Setup is a round trip: toSetupNotification asks the game by Unity message, and the game
 * answers by calling onSetupDone with its list.
 */
package com.britefen.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashSet;
import java.util.Set;

/**
 * Schedules local notifications with AlarmManager and, as the receiver of those alarms, posts each
 * one unless its type is saved as off. What it needs later is kept in SharedPreferences.
 */
public class MogoNotificationManager extends BroadcastReceiver {

	/**
	 * Also the type onReceive assumes when the broadcast carries no "type" extra.
	 */
	public static final int ENERGY_FULL = 1;
	static final String ENERGY_FULL_TEXT = "体力已满";
	static final String DEBUG_TAB = "MogoNotificationManager";
	private static final String CHANNEL = "mogo";
	/**
	 * Key for the absolute wall-clock time, in ms, when energy is full; kept so onSetupDone can
	 * arm the alarm again after stopNotification.
	 */
	private static final String ENERGY_FULL_AT = "energyFullAt";
	/**
	 * Key for the set of scheduled type numbers, stored as decimal strings and parsed back by
	 * stopNotification.
	 */
	private static final String SCHEDULED = "scheduled";

	private static SharedPreferences prefs(Context context) {
		// Every method here reads and writes this one private file, so the flags, the energy time
		// and the scheduled set share it.
		return context.getSharedPreferences("mogo_notification", Context.MODE_PRIVATE);
	}

	/**
	 * value 1 turns the notifications of that type off, 0 turns them on.
	 */
	public static void updateConfig(Context context, int type, int value) {
		// Type 2 gives key "type2"; onReceive treats only the value 1 as off, and a missing key
		// defaults to 0, which means on.
		prefs(context).edit().putInt("type" + type, value).apply();
	}

	public static void addEnergyFullNotification(Context context, long delayMillis) {
		// The relative delay becomes an absolute time: a delay of 5000 at time T gives T+5000,
		// which onSetupDone can compare with a later now.
		long at = System.currentTimeMillis() + delayMillis;
		prefs(context).edit().putLong(ENERGY_FULL_AT, at).apply();
		schedule(context, ENERGY_FULL, at, ENERGY_FULL_TEXT);
	}

	/**
	 * Cancels every scheduled alarm and clears the notifications shown.
	 */
	public static void stopNotification(Context context) {
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Cancelling needs only a PendingIntent that matches the scheduled one; extras are ignored
		// when matching, so an empty text is enough.
		for (String type : prefs(context).getStringSet(SCHEDULED, new HashSet<String>())) {
			alarms.cancel(alarmIntent(context, Integer.parseInt(type), ""));
		}
		// The set is dropped after cancelling, so a later stop covers only types scheduled after
		// this one.
		prefs(context).edit().remove(SCHEDULED).apply();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	/**
	 * Asks the game for its notifications; it answers through onSetupDone.
	 */
	public static void toSetupNotification(String gameobject) {
		UnityPlayer.UnitySendMessage(gameobject, "ToSetupNotification", "");
	}

	/**
	 * Schedules the saved energy-full notification while it is still ahead, and each entry of
	 * list: entries split by ';', each "type,delayMillis,text".
	 */
	public static void onSetupDone(Context context, String list) {
		// One now serves both the energy-time check and every entry's delay, so all entries share
		// the same base.
		long now = System.currentTimeMillis();
		long energyFullAt = prefs(context).getLong(ENERGY_FULL_AT, 0);
		// A saved value of 0 (never scheduled) or a time already past is not armed again; when it
		// is armed, the stored absolute time is reused and the delay is not restarted.
		if (energyFullAt > now) {
			schedule(context, ENERGY_FULL, energyFullAt, ENERGY_FULL_TEXT);
		}
		// For example, "2,60000,rest;3,120000,boss" gives two entries; an empty list or a trailing
		// ';' yields empty pieces, which are skipped.
		for (String entry : list.split(";")) {
			if (entry.length() == 0) {
				continue;
			}
			// A limit of 3 lets the text keep its commas. An entry with fewer than three fields,
			// or a non-numeric type or delay, throws here.
			String[] fields = entry.split(",", 3);
			schedule(context, Integer.parseInt(fields[0]), now + Long.parseLong(fields[1]), fields[2]);
		}
	}

	private static PendingIntent alarmIntent(Context context, int type, String text) {
		Intent intent = new Intent(context, MogoNotificationManager.class).putExtra("type", type).putExtra("text", text);
		// Because the request code is the type, there is one PendingIntent per type, and
		// FLAG_UPDATE_CURRENT makes the latest text win.
		return PendingIntent.getBroadcast(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static void schedule(Context context, int type, long at, String text) {
		Log.d(DEBUG_TAB, "schedule " + type + " at " + at + ": " + text);
		// The set from getStringSet must not be changed in place, so it is copied before the add.
		Set<String> scheduled = new HashSet<String>(prefs(context).getStringSet(SCHEDULED, new HashSet<String>()));
		scheduled.add(String.valueOf(type));
		prefs(context).edit().putStringSet(SCHEDULED, scheduled).apply();
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, at, alarmIntent(context, type, text));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// If the type extra is missing, the alarm is treated as energy-full.
		int type = intent.getIntExtra("type", ENERGY_FULL);
		// The flag is read at delivery, not at scheduling, so turning a type off also silences
		// alarms that are already set.
		if (prefs(context).getInt("type" + type, 0) == 1) {
			Log.d(DEBUG_TAB, "type " + type + " is off");
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(intent.getStringExtra("text"))
				.setAutoCancel(true);
		// Channels exist only from API 26; creating the same channel id again on each post is
		// allowed.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId(CHANNEL);
		}
		// The type is the notification id, so a newer notification of the same type replaces the
		// one shown.
		manager.notify(type, builder.build());
	}
}

/*
 * Exercises MogoNotificationManager from an activity's lifecycle: creation updates the config for
 * type -1 with value 1 and adds an energy-full notification with 5000L, resuming stops
 * notifications, and pausing runs setup and onSetupDone with empty strings.
 */
package com.britefen.notification;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class TestActivity extends Activity {

	String DEBUG_TAB = getClass().getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cancelRecord(-1);
		MogoNotificationManager.addEnergyFullNotification(TestActivity.this, 5000L);
	}

	/**
	 * cancelRecord and addRecord pass the same type to updateConfig and differ only in the last
	 * argument: 1 here, 0 in addRecord.
	 */
	public void cancelRecord(int type){
		Log.d("cancelRecord",""+type);
		MogoNotificationManager.updateConfig(this, type, 1);
	}
	
	public void addRecord(int type){
		MogoNotificationManager.updateConfig(this, type, 0);
	}
	
	boolean alive = true;
	
	@Override
	public void onResume() {
		Log.d(DEBUG_TAB, "onResume");
		MogoNotificationManager.stopNotification(this);
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		alive = false;
		Log.d(DEBUG_TAB, "onDestroy");
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		Log.d(DEBUG_TAB, "onPause");
		MogoNotificationManager.toSetupNotification("");
		MogoNotificationManager.onSetupDone(this, "");
		
		super.onPause();
	}
	
	public void onSetupNotificationDone(String list) {
		MogoNotificationManager.onSetupDone(this, list);
	}
	

}

// Stand-in for the 4399 SDK's assistant Plugin (not rebuilt): keeps its listener, where it is
// shown and the lifecycle events it hears.
package com.ssjjsy.net;

import android.app.Activity;

import com.ssjjsy.sdk.SdkListener;

import java.util.ArrayList;
import java.util.List;

public class Plugin {

	private static final Plugin instance = new Plugin();

	public SdkListener sdkListener;
	public Activity shownOn;
	public final List<String> events = new ArrayList<String>();

	public static Plugin getInstance() {
		return instance;
	}

	public void setSdkListener(SdkListener listener) {
		sdkListener = listener;
	}

	public void show(Activity activity) {
		shownOn = activity;
	}

	public void onStart() {
		events.add("onStart");
	}

	public void onRestart() {
		events.add("onRestart");
	}

	public void onPause() {
		events.add("onPause");
	}

	public void onStop() {
		events.add("onStop");
	}

	public void onResume() {
		events.add("onResume");
	}

	public void onDestroy() {
		events.add("onDestroy");
	}
}

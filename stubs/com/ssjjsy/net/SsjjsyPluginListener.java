// Stand-in for the 4399 SDK's assistant plugin listener.
package com.ssjjsy.net;

public interface SsjjsyPluginListener {
	void onSuccess();
}

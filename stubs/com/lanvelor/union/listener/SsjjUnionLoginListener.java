// Stand-in for the union SDK's login listener.
package com.lanvelor.union.listener;

import com.lanvelor.union.entry.SsjjUser;

public interface SsjjUnionLoginListener {
	void onSucceed(SsjjUser user);
	void onFailed(String msg);
	void onCancel();
}

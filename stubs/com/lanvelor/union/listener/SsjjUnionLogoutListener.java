// Stand-in for the union SDK's logout listener.
package com.lanvelor.union.listener;

import com.lanvelor.union.entry.SsjjUser;

public interface SsjjUnionLogoutListener {
	void logoutSucceed(SsjjUser user);
	void logoutCancel();
	void logoutFailed(String msg);
}

// Stand-in for the union SDK's init listener.
package com.lanvelor.union.listener;

public interface SsjjUnionInitListener {
	void onInitSucceed(String gameId);
	void onInitFailed(String msg);
}

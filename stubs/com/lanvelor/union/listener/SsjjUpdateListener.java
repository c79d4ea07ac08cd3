// Stand-in for the union SDK's version update listener.
package com.lanvelor.union.listener;

public interface SsjjUpdateListener {
	void onNotSDCard();
	void onNotNewVersion();
	void onNormalUpdateLoading();
	void onNetWorkError();
	void onForceUpdateLoading();
	void onException(String exception);
	void onCheckVersionFailure();
	void onCancelNormalUpdate();
	void onCancelForceUpdate();
}

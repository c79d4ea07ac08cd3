// Stand-in for the 4399 SDK's version update listener.
package com.ssjjsy.net;

public interface SsjjsyVersionUpdateListener {
	void onNotNewVersion();
	void onNotSDCard();
	void onCancelForceUpdate();
	void onCancelNormalUpdate();
	void onCheckVersionFailure();
	void onForceUpdateLoading();
	void onNormalUpdateLoading();
	void onNetWorkError();
	void onSsjjsyException(SsjjsyException e);
}

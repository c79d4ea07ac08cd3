// Stand-in for the union SDK's pay listener.
package com.lanvelor.union.listener;

import com.lanvelor.union.entry.SsjjOrderInfo;

public interface SsjjUnionPayListener {
	void paySucceed(SsjjOrderInfo result);
	void payFailed(String errorMsg);
	void payCancel();
}

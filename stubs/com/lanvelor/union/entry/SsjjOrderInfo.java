// Stand-in for the union SDK's order info, what a paid charge answers.
package com.lanvelor.union.entry;

public class SsjjOrderInfo {
	public String orderId;
}

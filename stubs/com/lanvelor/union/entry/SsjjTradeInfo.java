// Stand-in for the union SDK's trade info, what a charge asks for.
package com.lanvelor.union.entry;

public class SsjjTradeInfo {
	public String money;
	public String serverId;
	public String orderId;
	public String orderCallbackMessage;
}

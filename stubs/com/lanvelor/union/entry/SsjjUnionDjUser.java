// Stand-in for the union SDK's DJ channel user.
package com.lanvelor.union.entry;

public class SsjjUnionDjUser extends SsjjUser {
	public String uid;
	public String sessionId;
	public String userName;
}

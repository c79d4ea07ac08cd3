// Stand-in for the 4399 SDK's login dialog error.
package com.ssjjsy.net;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}

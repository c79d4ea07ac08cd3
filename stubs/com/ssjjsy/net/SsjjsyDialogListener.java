// Stand-in for the 4399 SDK's login dialog listener.
package com.ssjjsy.net;

import android.os.Bundle;

public interface SsjjsyDialogListener {
	void onComplete(Bundle values);
	void onSsjjsyException(SsjjsyException e);
	void onCancel();
	void onError(DialogError e);
}

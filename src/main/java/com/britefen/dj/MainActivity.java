/*
 * Reports login state from DPayManager. On login success it copies DPayManager's user id, session
 * id and user name into the passed user object and into Config's static fields, then sets
 * Config.isLoginDone.
 */
package com.britefen.dj;

import android.util.Log;
import android.widget.Toast;

import com.britefen.utils.Config;
import com.britefen.utils.UnionActivity;
import com.bodong.dpaysdk.DPayManager;
import com.lanvelor.union.entry.SsjjUnionDjUser;
import com.lanvelor.union.entry.SsjjUser;

public class MainActivity extends UnionActivity{

	@Override
	public boolean isLoginned() {
		return DPayManager.isUserLoggedIn();
	}

	@Override
	public void onLoginSuccess(SsjjUser user) {
		// The cast throws ClassCastException if the user passed in is not an SsjjUnionDjUser.
		SsjjUnionDjUser djUser = (SsjjUnionDjUser)user;
		djUser.uid = String.valueOf(DPayManager.getUserId());
		djUser.sessionId = DPayManager.getSessionId();
		djUser.userName = DPayManager.getUserName();
		Toast.makeText(this, "登录成功：" + djUser.userName, Toast.LENGTH_SHORT).show();
		Log.d(DebugTab, "uid:" + djUser.uid + ",name:" + djUser.userName);
		Config.username = djUser.userName;
		Config.sessionId = djUser.sessionId;
		Config.suid = djUser.uid;
		Config.isLoginDone = true ;
	}

	String DebugTab = "dj_MainActivity";
	
}

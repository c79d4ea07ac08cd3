package com.britefen.dj;

import android.util.Log;
import android.widget.Toast;

import com.britefen.utils.Config;
import com.britefen.utils.UnionActivity;
import com.bodong.dpaysdk.DPayManager;
import com.lanvelor.union.entry.SsjjUnionDjUser;
import com.lanvelor.union.entry.SsjjUser;

/**
 * Login state is read from DPayManager, and the session fields are copied into Config after each
 * successful login.
 */
public class MainActivity extends UnionActivity{

	@Override
	public boolean isLoginned() {
		return DPayManager.isUserLoggedIn();
	}

	@Override
	public void onLoginSuccess(SsjjUser user) {
		// The cast needs the caller to pass an SsjjUnionDjUser; any other SsjjUser throws
		// ClassCastException.
		SsjjUnionDjUser mDjUser = (SsjjUnionDjUser)user;
		mDjUser.uid = String.valueOf(DPayManager.getUserId());
		mDjUser.sessionId = DPayManager.getSessionId();
		mDjUser.userName = DPayManager.getUserName();
		Toast.makeText(this, "登录成功：" + mDjUser.userName, Toast.LENGTH_SHORT).show();
		Log.d(DebugTab, "uid:" + mDjUser.uid + ",name:" + mDjUser.userName);
		Config.username = mDjUser.userName;
		Config.sessionId = mDjUser.sessionId;
		Config.suid = mDjUser.uid;
		// The flag is set last, so anything that sees isLoginDone true also finds username,
		// sessionId and suid filled in.
		Config.isLoginDone = true ;
	}

	String DebugTab = "dj_MainActivity";
	
}

/*
 * Forwards each update outcome to Unity by sending a message to the game object named at
 * construction. The Unity method name is the callback name with its first letter capitalised, and
 * the argument is always an empty string. The Unity side therefore needs a script on that object
 * that defines each of these method names.
 */
package com.britefen.utils;

import com.unity3d.player.UnityPlayer;

public class MogoUpdateCallback implements IUpdateCallBack{
    /**
     * Receives every message; it is set once in the constructor and never changed.
     */
    private String mGoName;

    public MogoUpdateCallback(String goName) {
        mGoName = goName;
    }

    @Override
    public void onNotNewVersion() {
        UnityPlayer.UnitySendMessage(mGoName, "OnNotNewVersion", "");
    }

    @Override
    public void onNotSDCard() {
        UnityPlayer.UnitySendMessage(mGoName, "OnNotSDCard", "");
    }

    @Override
    public void onCancelNormalUpdate() {
        UnityPlayer.UnitySendMessage(mGoName, "OnCancelNormalUpdate", "");
    }

    @Override
    public void onCheckVersionFailure() {
        UnityPlayer.UnitySendMessage(mGoName, "OnCheckVersionFailure", "");
    }

    @Override
    public void onForceUpdateLoading() {
        UnityPlayer.UnitySendMessage(mGoName, "OnForceUpdateLoading", "");
    }

    @Override
    public void onNormalUpdateLoading() {
        UnityPlayer.UnitySendMessage(mGoName, "OnNormalUpdateLoading", "");
    }

    @Override
    public void onNetWorkError() {
        UnityPlayer.UnitySendMessage(mGoName, "OnNetWorkError", "");
    }

    @Override
    public void onUpdateException() {
        UnityPlayer.UnitySendMessage(mGoName, "OnUpdateException", "");
    }

    @Override
    public void onCancelForceUpdate() {
        UnityPlayer.UnitySendMessage(mGoName, "OnCancelForceUpdate", "");
    }
}

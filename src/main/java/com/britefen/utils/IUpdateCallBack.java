/*
 * Callback contract with one no-argument method for each of nine version-update outcomes, from no
 * newer version to a cancelled forced update.
 */
package com.britefen.utils;

public interface IUpdateCallBack {
    void onNotNewVersion();
    void onNotSDCard();
    void onCancelNormalUpdate();
    void onCheckVersionFailure();
    void onForceUpdateLoading();
    void onNormalUpdateLoading();
    void onNetWorkError();
    void onUpdateException();
    void onCancelForceUpdate();
}

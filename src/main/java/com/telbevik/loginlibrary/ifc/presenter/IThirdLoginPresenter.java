/*
 * Third-party login contract: cached profile, install check, then authorize and log in.
 */
package com.telbevik.loginlibrary.ifc.presenter;

public interface IThirdLoginPresenter {
    void loadCacheUserInfo();

    boolean isThirdPartyAppInstalled();

    void requireAuthAndLogin();
}

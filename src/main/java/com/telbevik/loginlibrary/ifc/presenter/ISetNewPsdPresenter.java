/*
 * Adds a check on two password entries to the set-password contract.
 */
package com.telbevik.loginlibrary.ifc.presenter;

public interface ISetNewPsdPresenter extends ISetPsdPresenter {
    boolean isRuleTwoPsdEquallyEnable();
}

/*
 * Set-password contract: a submit call taking a ticket, plus rule checks that drive the button's
 * enabled state.
 */
package com.telbevik.loginlibrary.ifc.presenter;

public interface ISetPsdPresenter {
    void setPsd(String ticket);

    boolean isRuleNoBlankEnable();

    boolean isRuleLengthEnable();

    boolean isRuleLetterAndNumEnable();

    boolean isSetPsdButtonEnable();
}

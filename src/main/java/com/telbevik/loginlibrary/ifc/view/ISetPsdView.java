/*
 * Set-password view: it supplies the typed password and shows whether each rule passes, along with
 * the submit button state.
 */
package com.telbevik.loginlibrary.ifc.view;

public interface ISetPsdView {
    String getPsd();

    void setRuleNoBlankEnable(boolean enable);

    void setRuleLengthEnable(boolean enable);

    void setRuleLetterAndNumEnable(boolean enable);

    void setSubmitButtonEnable(boolean enable);

    void setButtonClickable(boolean enable);
}

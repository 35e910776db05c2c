/*
 * Set-password view with a second password entry and an indicator for the rule that both entries
 * match.
 */
package com.telbevik.loginlibrary.ifc.view;

public interface ISetNewPsdView extends ISetPsdView {
    String getSecondPsd();

    void setRuleTwoPsdEquallyEnable(boolean enable);
}

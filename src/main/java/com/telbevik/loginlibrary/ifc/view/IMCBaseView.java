/*
 * Base view contract for dialogs and a loading indicator. Dialogs take title, content and button
 * texts, click listeners and an int dialogType; cancelDialog and hideLoading undo what the show
 * methods display.
 */
package com.telbevik.loginlibrary.ifc.view;

import android.view.View;

public interface IMCBaseView {
    void showTwoBtnCancelDialog(String title, String content, String leftButton, String rightButton,
                                View.OnClickListener onClickListener, int dialogType);

    void showTwoBtnCancelAndOkDialog(String title, String content, String leftButton, String rightButton,
                                     View.OnClickListener onCancelListener, View.OnClickListener onOkListener, int dialogType);

    void showOneBtnDialog(String title, String content, String button, View.OnClickListener onClickListener, int dialogType);

    void cancelDialog();

    void showLoading();

    void hideLoading();
}

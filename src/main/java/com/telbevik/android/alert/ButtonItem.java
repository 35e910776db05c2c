/*
 * Holds one dialog button's text, size, size unit, color resource and click listener, set through
 * chained setters that each return this; MCDialog reads these package-private fields directly when
 * it builds the dialog.
 */
package com.telbevik.android.alert;

import android.content.DialogInterface;
import android.util.TypedValue;

/**
 * 对话框按钮：文字、字号、颜色与点击回调
 */
public class ButtonItem {
    String text;
    /**
     * 0 keeps the button's default size, since MCDialog applies only values above 0.
     */
    int textSize;
    int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    int textColorRes;
    DialogInterface.OnClickListener onClickListener;

    public ButtonItem text(String text) {
        this.text = text;
        return this;
    }

    public ButtonItem textSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public ButtonItem textSizeUnit(int unit) {
        this.textSizeUnit = unit;
        return this;
    }

    public ButtonItem textColorRes(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public ButtonItem onClickListener(DialogInterface.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }
}

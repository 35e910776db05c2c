/*
 * Holds dialog body text, gravity (centered by default) and size 15; the self-typed parameter T
 * lets subclasses chain these setters and keep their own type.
 */
package com.telbevik.android.alert;

import android.view.Gravity;

/**
 * 对话框正文：文字、对齐与字号
 */
public class TextViewItem<T extends TextViewItem<T>> {
    String text;
    int gravity = Gravity.CENTER;
    int textSize = 15;

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T text(String text) {
        this.text = text;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T textSize(int textSize) {
        this.textSize = textSize;
        return (T) this;
    }
}

/*
 * Builds and shows an AlertDialog from a title, an optional body and up to three ButtonItems.
 * Builder collects them; show() wraps the body in a padded TextView, assigns buttons by the order
 * they were added, shows the dialog, then styles each button's size and color. Each call to show()
 * creates a new dialog from the current Builder state.
 */
package com.telbevik.android.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：标题、正文与最多三个按钮的对话框
 */
public class MCDialog {
    /**
     * Slot for each added button by position: the first becomes negative, the second positive, the
     * third neutral; any beyond three are ignored.
     */
    private static final int[] WHICH = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEUTRAL};

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private TextViewItem message;
        private final List<ButtonItem> buttons = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            // A plain string becomes a TextViewItem with its defaults, centered at size 15.
            return message(new TextViewItem<>().text(message));
        }

        public Builder message(TextViewItem message) {
            this.message = message;
            return this;
        }

        public Builder button(ButtonItem button) {
            buttons.add(button);
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
            if (message != null) {
                TextView tv = new TextView(context);
                tv.setText(message.text);
                tv.setGravity(message.gravity);
                tv.setTextSize(message.textSize);
                // 20 dp of padding in pixels, e.g. 60 px at density 3.0.
                int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                builder.setView(tv);
            }
            for (int i = 0; i < buttons.size() && i < WHICH.length; i++) {
                ButtonItem item = buttons.get(i);
                DialogInterface.OnClickListener listener = item.onClickListener;
                if (WHICH[i] == DialogInterface.BUTTON_NEGATIVE) {
                    builder.setNegativeButton(item.text, listener);
                } else if (WHICH[i] == DialogInterface.BUTTON_POSITIVE) {
                    builder.setPositiveButton(item.text, listener);
                } else {
                    builder.setNeutralButton(item.text, listener);
                }
            }
            // The buttons exist only once the dialog is shown, so size and color are applied after
            // show().
            AlertDialog dialog = builder.show();
            for (int i = 0; i < buttons.size() && i < WHICH.length; i++) {
                ButtonItem item = buttons.get(i);
                Button button = dialog.getButton(WHICH[i]);
                // Zero keeps the theme's text size; a color resource of 0 likewise keeps the
                // default color.
                if (item.textSize > 0) {
                    button.setTextSize(item.textSizeUnit, item.textSize);
                }
                if (item.textColorRes != 0) {
                    button.setTextColor(context.getResources().getColor(item.textColorRes));
                }
            }
            return dialog;
        }
    }
}

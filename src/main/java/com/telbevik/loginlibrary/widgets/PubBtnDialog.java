/*
 * Displays a confirm dialog with either one button or a confirm and a cancel button, chosen by the
 * constructor used. The constructors only store the title, content, button texts, listeners and
 * the confirm-text colour. onCreate later inflates the single or double layout by mode, and
 * initViews fills it from those fields. Listeners are handed straight to the buttons, so a confirm
 * click dismisses nothing unless its listener does. The cancel button falls back to cancel() when
 * no listener is given.
 */
package com.telbevik.loginlibrary.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;

public class PubBtnDialog extends Dialog {
    /**
     * Sets no mode, texts or listeners; mDialogMode stays null, so onCreate takes the else branch
     * and inflates the double-button layout with null texts.
     */
    public PubBtnDialog(Context context) {
        super(context , R.style.DialogActivityTheme);
        mContext = context;
    }

    public enum DialogMode {
        ONE_BTN, TWO_BTN
    }

    private View.OnClickListener onConfirmClick;
    private View.OnClickListener onCancelClick;
    private Context mContext;
    /**
     * Int colour value passed to setTextColor on the confirm button.
     */
    private int color;

    private String title;
    private String content;
    private String confirmText;
    private String cancleText;
    private DialogMode mDialogMode;

    public PubBtnDialog(Context context, String title, String content, String confirmText, View.OnClickListener onConfirmClick, int color){
        super(context , R.style.DialogActivityTheme);
        mContext = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.onConfirmClick = onConfirmClick;
        this.color = color;
        this.mDialogMode = DialogMode.ONE_BTN;
    }


    public PubBtnDialog(Context context, String title, String content, String confirmText, String cancleText, View.OnClickListener onConfirmClick, View.OnClickListener onCancelClick,int color){
        super(context , R.style.DialogActivityTheme);
        mContext = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancleText = cancleText;
        this.onConfirmClick = onConfirmClick;
        this.onCancelClick = onCancelClick;
        this.color = color;
        this.mDialogMode = DialogMode.TWO_BTN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = null;
        // Any mode other than ONE_BTN, including null, uses the double-button layout.
        if (mDialogMode == DialogMode.ONE_BTN) {
            view = LayoutInflater.from(mContext).inflate(R.layout.mc_login_dialog_single_btn, null, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.mc_login_dialog_double_btn, null, false);
        }

        setContentView(view);
        initViews(view);
    }

    private void initViews(View view) {
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        dialogTitle.setText(title);

        TextView dialogContent = view.findViewById(R.id.dialog_content);
        dialogContent.setText(content);

        Button confirmBtn = view.findViewById(R.id.dialog_confirm_btn);
        confirmBtn.setText(confirmText);
        confirmBtn.setTextColor(color);
        // A null onConfirmClick leaves the confirm button with no click handler.
        confirmBtn.setOnClickListener(onConfirmClick);

        // The cancel button is looked up only in two-button mode, since the single-button layout
        // is never read for it.
        if (mDialogMode != DialogMode.ONE_BTN) {
            Button cancleBtn = view.findViewById(R.id.dialog_cancel_btn);
            cancleBtn.setText(cancleText);
            if (onCancelClick != null)
                cancleBtn.setOnClickListener(onCancelClick);
            else
                cancleBtn.setOnClickListener(v -> cancel());

        }
    }


}

/*
 * Turns a DialogBean into a non-cancelable AlertDialog: show sets the optional title and message
 * and puts up to three buttons on the positive, negative and neutral slots in list order, each
 * reporting its name and list index to the CallBack. getPermissionDialogBean builds such a bean
 * for a permission notice with one button.
 */
package com.telbevik.supplier.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telbevik.supplier.bean.DialogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按 DialogBean 显示的弹窗，点击按钮时回调按钮文字与位置
 */
public class AlertDialogUtil {

    private final Activity activity;
    private final DialogBean dialogBean;
    private final CallBack callBack;

    public interface CallBack {
        /**
         * position is the button's index in the bean's list (0, 1 or 2), not a DialogInterface
         * constant.
         */
        void btnClick(String content, int position);
    }

    public AlertDialogUtil(Activity activity, DialogBean dialogBean, CallBack callBack) {
        this.activity = activity;
        this.dialogBean = dialogBean;
        this.callBack = callBack;
    }

    /** 权限说明弹窗：逐项列出权限名称与用途，一个“我知道了”按钮 */
    public static DialogBean getPermissionDialogBean(List<DialogBean.PermissionBean> permissionBeans) {
        DialogBean dialogBean = new DialogBean();
        DialogBean.TitleDictBean title = new DialogBean.TitleDictBean();
        title.setTitle("权限申请");
        dialogBean.setTitleDict(title);
        StringBuilder msg = new StringBuilder();
        for (DialogBean.PermissionBean permissionBean : permissionBeans) {
            // A newline goes before every item except the first, e.g. Camera/scan and Storage/save
            // give "Camera：scan\nStorage：save"; an empty list gives an empty message.
            if (msg.length() > 0) {
                msg.append("\n");
            }
            msg.append(permissionBean.getTitle()).append("：").append(permissionBean.getDesc());
        }
        DialogBean.MsgDictBean msgDict = new DialogBean.MsgDictBean();
        msgDict.setMsg(msg.toString());
        dialogBean.setMsgDict(msgDict);
        DialogBean.ButtonsBean button = new DialogBean.ButtonsBean();
        button.setName("我知道了");
        List<DialogBean.ButtonsBean> buttons = new ArrayList<>();
        buttons.add(button);
        dialogBean.setButtons(buttons);
        return dialogBean;
    }

    public void show() {
        // Back presses and outside taps do not close the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        if (dialogBean.getTitleDict() != null) {
            builder.setTitle(dialogBean.getTitleDict().getTitle());
        }
        if (dialogBean.getMsgDict() != null) {
            builder.setMessage(dialogBean.getMsgDict().getMsg());
        }
        List<DialogBean.ButtonsBean> buttons = dialogBean.getButtons();
        // 依次放在确定、取消、中间按钮上
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        // A null list shows no buttons, and the which.length bound drops any fourth button.
        for (int i = 0; buttons != null && i < buttons.size() && i < which.length; i++) {
            final String name = buttons.get(i).getName();
            // Each listener captures its own name and index from this iteration.
            final int position = i;
            // The which value passed by the dialog is ignored; the callback gets the list index
            // instead.
            DialogInterface.OnClickListener listener = (dialog, w) -> callBack.btnClick(name, position);
            if (which[i] == DialogInterface.BUTTON_POSITIVE) {
                builder.setPositiveButton(name, listener);
            } else if (which[i] == DialogInterface.BUTTON_NEGATIVE) {
                builder.setNegativeButton(name, listener);
            } else {
                builder.setNeutralButton(name, listener);
            }
        }
        // The dialog closes itself after a button click, since AlertDialog buttons dismiss by
        // default.
        builder.show();
    }
}

/*
 * Shows a one-button dialog that explains a permission request and tells the caller when the
 * button is pressed.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;

import com.telbevik.android.alert.ButtonItem;
import com.telbevik.android.alert.MCDialog;
import com.telbevik.android.alert.TextViewItem;

public class PermissionDialogUtils {

    public static void showPermissionDialog(Context context, String permissionName, String tips , final IPermissionDialogResult confirmResult) {

        // The tips text is left-aligned at size 13 under the title.
        TextViewItem textViewItem = new TextViewItem<>()
                .gravity(Gravity.LEFT)
                .text(tips)
                .textSize(13);
        // A null or empty permission name falls back to a generic word for permission in the
        // title.
        String title = "示例应用需要申请" + (TextUtils.isEmpty(permissionName) ? "权限" : permissionName);

        MCDialog.newBuilder(context)
                .title(title)
                .message(textViewItem)
                .button(new ButtonItem()
                        .text("我知道了")
                        .textSize(14)
                        .onClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A null callback is allowed; the click then does nothing beyond
                                // what MCDialog itself does.
                                if (confirmResult != null)
                                    confirmResult.confirm();
                            }
                        }))
                .show();
    }

    /**
     * Callback invoked from the dialog button's click listener.
     */
    public interface IPermissionDialogResult{
        void confirm();
    }
}

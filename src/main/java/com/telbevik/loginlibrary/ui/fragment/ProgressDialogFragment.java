/*
 * Wraps a platform ProgressDialog in a DialogFragment, so a loading indicator can be shown through
 * a FragmentManager.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment getInstance() {
        return new ProgressDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // Touches outside the dialog do not dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中");// 设置文本内容
        return progressDialog;
    }

}

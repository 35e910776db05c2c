/*
 * Base activity that implements IMCBaseView's one- and two-button dialogs and a loading dialog,
 * and ties an RxJava CompositeDisposable to the onCreate/onDestroy lifecycle.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ui.fragment.ProgressDialogFragment;
import com.telbevik.loginlibrary.widgets.PubBtnDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class MCBaseActivity extends AppCompatActivity implements IMCBaseView {

    /**
     * Created in onCreate and disposed in onDestroy; no member shown here adds to it.
     */
    private CompositeDisposable compositeDisposable;
    private ProgressDialogFragment mProgressDialogFragment;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }


    @Override
    public void showTwoBtnCancelDialog(String title, String content, String leftButton, String rightButton, View.OnClickListener onClickListener, int dialogType) {

        // The cancel-only variant passes null as the OK listener.
        showTwoBtnCancelAndOkDialog(title, content, leftButton, rightButton, onClickListener, null, dialogType);
    }

    @Override
    public void showTwoBtnCancelAndOkDialog(String title, String content, String leftButton, String rightButton, View.OnClickListener onCancelClickListener, View.OnClickListener onOkClickListener, int dialogType) {
        // mDialog keeps only the latest dialog, so cancelDialog cancels that one and not any
        // earlier dialog.
        mDialog = new PubBtnDialog(this, title, content, leftButton, rightButton, onCancelClickListener, onOkClickListener, dialogType);
        mDialog.show();
    }

    @Override
    public void showOneBtnDialog(String title, String content, String oneButton, View.OnClickListener onClickListener, int dialogType) {
        mDialog = new PubBtnDialog(this, title, content, oneButton, onClickListener, dialogType);
        mDialog.show();
    }

    @Override
    public void cancelDialog() {
        if (mDialog == null) {
            return;
        }
        mDialog.cancel();
    }

    @Override
    public void showLoading() {
        if (mProgressDialogFragment == null) {
            // The loading fragment is fetched on first use and kept for the activity's lifetime.
            mProgressDialogFragment = ProgressDialogFragment.getInstance();
        }
        // A visible dialog is left alone. One that is added but not visible is removed first,
        // because show() adds the fragment again and adding an already-added fragment throws.
        if (mProgressDialogFragment.isVisible()) {
            return;
        }
        if (mProgressDialogFragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(mProgressDialogFragment).commit();
        }
        mProgressDialogFragment.show(getSupportFragmentManager(), "loading");
    }

    @Override
    public void hideLoading() {
        // Before the first showLoading there is nothing to dismiss.
        if (mProgressDialogFragment == null) {
            return;
        }
        mProgressDialogFragment.dismiss();
    }
}

/*
 * Shared logic for the password-setting pages. Each rule check reads the current text from the
 * view at the moment it is called, and isSetPsdButtonEnable requires all four rules to pass.
 * setPsd submits the password with the given ticket while the view is locked and a loading
 * indicator is shown. Subclasses supply onSetPsdSuccess, which receives the result bean.
 */
package com.telbevik.loginlibrary.presenter;

import android.app.Activity;

import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ifc.presenter.ISetNewPsdPresenter;
import com.telbevik.loginlibrary.ifc.view.IMCBaseView;
import com.telbevik.loginlibrary.ifc.view.ISetNewPsdView;
import com.telbevik.loginlibrary.ifc.view.ISetPsdView;
import com.telbevik.loginlibrary.ui.fragment.SetNewPsdFragment;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;

/**
 * 描述：设置密码的规则（不含空格、8～16 位、字母数字符号至少两类、两次输入一致）与提交
 */
abstract class BaseSetPsdPresenter implements ISetNewPsdPresenter {
    /**
     * Both length bounds are inclusive. For example, 8 and 16 characters pass, while 7 and 17
     * fail.
     */
    static final int MIN_PSD_LENGTH = 8;
    static final int MAX_PSD_LENGTH = 16;
    protected final Activity mContext;
    protected final ISetPsdView mView;
    protected final IMCBaseView mBaseView;

    BaseSetPsdPresenter(Activity context, ISetPsdView view, IMCBaseView baseView) {
        mContext = context;
        mView = view;
        mBaseView = baseView;
    }

    /**
     * 密码设置成功
     */
    protected abstract void onSetPsdSuccess(RegisterResultBean bean);

    @Override
    public void setPsd(String ticket) {
        // The button is disabled before the request so a second tap cannot submit twice. The
        // button and the loading state are restored in the callback whatever the result.
        mView.setButtonClickable(false);
        mBaseView.showLoading();
        MCApiServiceUtils.setPassword(ticket, mView.getPsd(), response -> {
            mView.setButtonClickable(true);
            mBaseView.hideLoading();
            // A null response or a nonzero ret only restores the UI.
            if (response != null && response.getRet() == 0) {
                onSetPsdSuccess(response.getData());
            }
        });
    }

    @Override
    public boolean isRuleNoBlankEnable() {
        // The length check keeps an empty field from passing the no-blank rule.
        return mView.getPsd().length() > 0 && !SetNewPsdFragment.containSpace(mView.getPsd());
    }

    @Override
    public boolean isRuleLengthEnable() {
        int length = mView.getPsd().length();
        return length >= MIN_PSD_LENGTH && length <= MAX_PSD_LENGTH;
    }

    @Override
    public boolean isRuleLetterAndNumEnable() {
        return SetNewPsdFragment.containLetterNumSymbol(mView.getPsd());
    }

    /**
     * 只有一个输入框的页面没有此规则，恒为 true
     */
    @Override
    public boolean isRuleTwoPsdEquallyEnable() {
        // With two fields, an empty first entry fails this rule even when the second entry is also
        // empty.
        return !(mView instanceof ISetNewPsdView)
                || (mView.getPsd().length() > 0 && mView.getPsd().equals(((ISetNewPsdView) mView).getSecondPsd()));
    }

    @Override
    public boolean isSetPsdButtonEnable() {
        return isRuleNoBlankEnable() && isRuleLengthEnable() && isRuleLetterAndNumEnable() && isRuleTwoPsdEquallyEnable();
    }
}

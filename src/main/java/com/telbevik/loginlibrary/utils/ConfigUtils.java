/*
 * Helpers that build single views for a login screen in code, each with fixed text, colour and
 * size and with RelativeLayout.LayoutParams whose margins are turned from dp into pixels by
 * AbScreenUtils.dp2px. The screen's layout rests on these absolute margins rather than on rules
 * between the views. The phone label, switch link, tips line, other-login row, help link and close
 * icon are each made by their own method. The help link and the close icon also read Global flags
 * when they are built, so flipping those flags later does not change views that already exist.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.widgets.OtherLoginView;

/**
 * 1键登录工具配置类
 */
public class ConfigUtils {

    private static final String TAG = "ConfigUtils";

    public static void finishShanYanAuth() {
    }

    /**
     * Places the given phone text 25dp from the left and 64dp from the top of the parent at 32sp.
     * setFakeBoldText makes the paint draw a heavier stroke, so the text looks bold without a bold
     * typeface.
     */
    private static TextView getTvBindPhone(Context context, String currPhone) {
        TextView tvBindPhone = new TextView(context);
        tvBindPhone.setText(currPhone);
        tvBindPhone.setTextColor(Color.parseColor("#333333"));
        tvBindPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        tvBindPhone.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AbScreenUtils.dp2px(context, 25), AbScreenUtils.dp2px(context, 64), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tvBindPhone.setLayoutParams(layoutParams);
        return tvBindPhone;
    }

    /**
     * Centred horizontally with only a 275dp top margin, so its height depends on that margin
     * alone. Its colour comes from Global.THEME_COLOR.
     */
    private static TextView getTvSwitchPhone(Context context) {
        TextView tvSwitchPhone = new TextView(context);
        tvSwitchPhone.setText("切换号码");
        tvSwitchPhone.setTextColor(Global.THEME_COLOR);
        tvSwitchPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AbScreenUtils.dp2px(context, 275), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvSwitchPhone.setLayoutParams(layoutParams);
        return tvSwitchPhone;
    }

    /**
     * MATCH_PARENT width lets the long notice wrap inside the parent instead of growing past it.
     */
    private static TextView getTvSwitchTips(Context context) {
        TextView tvSwitchTips = new TextView(context);
        tvSwitchTips.setText("未满18岁用户登录需征得监护人同意");
        tvSwitchTips.setTextColor(Color.parseColor("#8c8c8c"));
        tvSwitchTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Icon sits at the left of the text at its own intrinsic size. The 12dp gap is converted
        // by UIUtils.dip2px, which takes no Context, while the margins below use AbScreenUtils
        // with one.
        tvSwitchTips.setCompoundDrawablesWithIntrinsicBounds(R.drawable.passport_tips_icon,0,0,0);
        tvSwitchTips.setCompoundDrawablePadding(UIUtils.dip2px(12));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AbScreenUtils.dp2px(context, 18), AbScreenUtils.dp2px(context, 414), 0, 0);
        tvSwitchTips.setLayoutParams(layoutParams);
        return tvSwitchTips;
    }

    /**
     * Pinned to the parent's bottom edge and lifted 60dp, so it stays near the bottom whatever the
     * screen height.
     */
    private static OtherLoginView getOtherLoginView(Context context) {
        OtherLoginView otherView = new OtherLoginView(context,null, 4);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, AbScreenUtils.dp2px(context, 60));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherView.setLayoutParams(layoutParams);
        return otherView;
    }

    /**
     * Sits in the top-right corner, 10dp down and 16dp in from the right.
     */
    private static TextView getTvQA(Context context) {
        TextView tvQA = new TextView(context);
        tvQA.setText("遇到问题");
        tvQA.setTextColor(context.getResources().getColor(R.color.common_black));
        tvQA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, AbScreenUtils.dp2px(context, 10), AbScreenUtils.dp2px(context, 16), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvQA.setLayoutParams(layoutParams);
        // GONE, not INVISIBLE, so a hidden link takes no space in the layout.
        tvQA.setVisibility(Global.QA_ENTRANCE_VISIBLE ? View.VISIBLE : View.GONE);
        return tvQA;
    }

    /**
     * Top-left close icon, 16dp in and 10dp down.
     */
    private static ImageView getIvClose(Context context) {
        ImageView ivClose = new ImageView(context);
        ivClose.setImageDrawable(context.getResources().getDrawable(R.drawable.passport_img_close));
        // When Global.isForceLogin is set the icon is GONE, leaving no close control on the
        // screen.
        ivClose.setVisibility(Global.isForceLogin ? View.GONE : View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AbScreenUtils.dp2px(context, 16), AbScreenUtils.dp2px(context, 10), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ivClose.setLayoutParams(layoutParams);
        return ivClose;
    }

}

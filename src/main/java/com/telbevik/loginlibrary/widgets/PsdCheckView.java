/*
 * Shows one password rule as an icon plus a label, switching both between a checked and an
 * unchecked look. Each constructor inflates the layout before the two views are looked up, so
 * setRuleName and setEnable work right after construction.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;

public class PsdCheckView extends LinearLayout {
    private Context mContext;
    private ImageView imPsdCheckRule;
    private TextView tvPsdCheckRule;

    public PsdCheckView(Context context) {
        super(context);
        mContext = context;
        loadView();
    }

    public PsdCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        loadView();
    }

    private void loadView(){
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.mc_login_layout_psd_check_view, this);
        initView(inflate);
    }

    private void initView(View view){
        imPsdCheckRule = view.findViewById(R.id.iv_psd_check_rule);
        tvPsdCheckRule = view.findViewById(R.id.tv_psd_check_rule);
    }

    public void setRuleName(String name){
        tvPsdCheckRule.setText(name);
    }

    /**
     * True sets the icon_check drawable and one colour resource for the text, false sets
     * icon_uncheck and the other, so icon and label always change together.
     */
    public void setEnable(boolean enable){
        imPsdCheckRule.setImageDrawable(enable ? getResources().getDrawable(R.drawable.icon_check) : getResources().getDrawable(R.drawable.icon_uncheck));
        tvPsdCheckRule.setTextColor(enable ? getResources().getColor(R.color.p_color_0DAF52) : getResources().getColor(R.color.p_color_8c8c8c));
    }
}

/*
 * Shows a consent row made of a checkbox image and a line of links built from the shared
 * Global.agreements list. The two-argument constructor, which layout inflation calls, inflates the
 * row into this view and builds one HTML string of anchors. initView then hands that string to
 * TextViewLinkSpanUtil to make the links clickable and wires up the image. The checked state lives
 * in the static Global.IS_AGREED, not in this view, so a new row starts from whatever value that
 * flag already holds.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.TextViewLinkSpanUtil;

public class AgreementView extends RelativeLayout {
    private Context context;
    /**
     * Holds the HTML that initView reads once when it binds the TextView; it is empty when there
     * are no agreements.
     */
    private StringBuffer html=new StringBuffer();

    public AgreementView(Context context) {
        super(context);
        this.context=context;
    }


    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        loadView();
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void loadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.mc_login_item_agreement, this);
        if(Global.agreements.size()>0){
            html.append("我已阅读、理解并同意");
            for (int i = 0; i < Global.agreements.size(); i++) {
                String title ="《"+Global.agreements.get(i).title+"》";
                // For an agreement with title T and url U this produces <a href='U'>《T》</a>, with
                // the url and title inserted as they are.
                String text = String.format("<a href='%s'>%s</a>",Global.agreements.get(i).url, title);
                // Both branches append only empty strings before the anchor, so two agreements
                // come out as the prefix followed directly by two anchors with no separator.
                if(i==0)
                    html.append("").append(text);
                else
                    html.append("").append("").append(text);
            }
        }else{
            // With an empty list the TextView gets an empty string, so even the consent prefix is
            // not shown.
            html=new StringBuffer();
        }
        initView(view);
    }
    private ImageView ivAgree;
    public static final String KEY_AGREE_CHECKED = "key_agree_checked";

    /**
     * 初始化view
     * @param view
     */
    private void initView(View view) {
        TextView tvAgreement = view.findViewById(R.id.tv_item_agreement);
        TextViewLinkSpanUtil.textLinkClick(context, html.toString(), tvAgreement);
        ivAgree = view.findViewById(R.id.iv_agree);
        ivAgree.setOnClickListener(v -> {
            // The shared flag is flipped first and the icon is then redrawn from it, so the icon
            // follows Global.IS_AGREED.
            Global.IS_AGREED= !Global.IS_AGREED;
            // 控制勾选提交框的选中图标,色块
            checkAgreeStatus(Global.IS_AGREED);
        });
        checkAgreeStatus(Global.IS_AGREED);
    }

    /**
     * 控制勾选提交框的选中图标,色块
     * @param isAgreed
     */
    private void checkAgreeStatus(boolean isAgreed) {
        Drawable drawable;
        if (isAgreed) {
            // When checked, the selected image is tinted with Global.THEME_COLOR; when unchecked,
            // the tint is cleared so the unselected image keeps its own colours.
            ivAgree.setColorFilter(Global.THEME_COLOR);
            drawable = context.getResources().getDrawable(R.drawable.img_selected);
        } else {
            ivAgree.clearColorFilter();
            drawable = context.getResources().getDrawable(R.drawable.img_unselected);
        }
        ivAgree.setImageDrawable(drawable);
    }

}

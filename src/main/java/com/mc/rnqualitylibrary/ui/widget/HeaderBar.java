/*
 * Title bar with a back area that closes the hosting activity and an optional right-hand text
 * action. Each constructor inflates the same layout and wires the views, and the right text stays
 * hidden until setRight is called.
 */
package com.mc.rnqualitylibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.rnqualitylibrary.R;

public class HeaderBar extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvRight;
    private RelativeLayout rlBackButton;

    public HeaderBar(Context context) {
        super(context);
        initViews();
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mc_header_view, this);

        tvTitle = view.findViewById(R.id.tv_header_title);
        tvRight = view.findViewById(R.id.tv_header_right);
        rlBackButton = view.findViewById(R.id.re_back);

        tvRight.setVisibility(View.GONE);
        rlBackButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Only a context that is itself an Activity is finished; a wrapped context fails
                // this check and the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity)getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRight(String right, OnClickListener listener) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(right);
        // A null listener leaves any earlier listener on the right text in place, so calling again
        // with null only changes the text.
        if (listener != null) {
            tvRight.setOnClickListener(listener);
        }
    }

}

package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.EnumMap;
import java.util.Map;

/**
 * Part of the stand-in for SmartRefreshLayout 1.1.x (library not served): the 60 dp text view that
 * ClassicsHeader and ClassicsFooter are, showing the text given for each state it is told of.
 */
public abstract class StateText extends TextView {

    private final Map<RefreshState, String> mTexts = new EnumMap<>(RefreshState.class);

    /** statesAndTexts: state, text, state, text…; the first text shows until the state changes. */
    protected StateText(Context context, Object... statesAndTexts) {
        super(context);
        for (int i = 0; i < statesAndTexts.length; i += 2) {
            mTexts.put((RefreshState) statesAndTexts[i], (String) statesAndTexts[i + 1]);
        }
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText((String) statesAndTexts[1]);
    }

    public View getView() {
        return this;
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mTexts.containsKey(newState)) {
            setText(mTexts.get(newState));
        }
    }
}

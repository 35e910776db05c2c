/*
 * Shared back handling for the login fragments: closing reports the user's own close to MCAuth,
 * logs a page-leave event and finishes the activity, while forced-login mode needs two back
 * presses within 2000 ms.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.MCAuth;
import com.telbevik.loginlibrary.utils.MCToastUtils;

public class BaseFragment extends Fragment {

    /**
     * Does nothing once detached, since there is no activity to finish.
     */
    public void onClickBack() {
        if (getActivity() == null) {
            return;
        }
        closeActivity();
    }

    public boolean onPressBack() {
        if (getActivity() == null) {
            return true;
        }
        if (Global.isForceLogin) {
            long currentTimeMillis = System.currentTimeMillis();
            // lastPressTime starts at 0, so the first press always shows the toast; after a press
            // at t, one at t+1500 closes (1500 < 2000), while one at t+2500 toasts again and
            // restarts the window.
            if (currentTimeMillis - lastPressTime < 2000) {
                MCAuth.getInstance().closeLoginByUserSelf();
                AnalysisUtils.getInstance().analysisLeaveSDKPage(AnalysisConfig.LEAVE_SOURCE_CLOSE);
                getActivity().finish();
                // Also broadcasts the Global.DOUBLE_BACK_TO_FINISH_PAGE action from the finishing
                // activity.
                Intent intent = new Intent(Global.DOUBLE_BACK_TO_FINISH_PAGE);
                getActivity().sendBroadcast(intent);
                return true;
            } else {
                MCToastUtils.showToast("再按一次退出应用");
                lastPressTime = System.currentTimeMillis();
                return true;
            }
        } else {
            // Outside forced-login mode a single press closes.
            closeActivity();
            return true;
        }
    }

    private void closeActivity() {
        if (getActivity() != null) {
            MCAuth.getInstance().closeLoginByUserSelf();
            AnalysisUtils.getInstance().analysisLeaveSDKPage(AnalysisConfig.LEAVE_SOURCE_CLOSE);
            getActivity().finish();
        }
    }

    /**
     * Static, so the two-press window is shared across all fragment instances.
     */
    private static long lastPressTime = 0L;
}

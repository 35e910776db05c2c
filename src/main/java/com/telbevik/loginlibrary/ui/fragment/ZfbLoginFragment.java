/*
 * Shows the Alipay login page: a rounded blue login button plus the avatar and nickname cached in
 * shared preferences. The avatar is downloaded with OkHttp on a background thread, decoded to a
 * Bitmap and passed to a Handler that sets it on the view. A button tap checks the agreement and
 * that the client app is installed, then opens authorization. openAuthCallback either sends the
 * returned auth code to the login API or shows a failure toast.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.analysis.AnalysisUtils;
import com.telbevik.loginlibrary.global.AnalysisConfig;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.LoginUtils;
import com.telbevik.loginlibrary.utils.MCApiServiceUtils;
import com.telbevik.loginlibrary.utils.MCLogUtils;
import com.telbevik.loginlibrary.utils.MCSharedPreferencesUtil;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.utils.UIUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ZfbLoginFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ZfbLoginFragment";
    private ImageView userHead;
    private TextView userName;
    /**
     * Created in onCreateView on the main thread, so its callback sets the avatar there.
     * setUserHead needs it to be non-null.
     */
    private Handler handler = null;

    public static ZfbLoginFragment newInstance() {
        return new ZfbLoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.mc_login_fragment_zfb_login, container, false);
        RelativeLayout loginBtn = layout.findViewById(R.id.re_zfb_login);
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_blue);
        // Converts the button corner radius from dp to pixels before the drawable is used as the
        // background.
        shape.setCornerRadius(UIUtils.dip2px(Global.btnCornerRadius));
        loginBtn.setBackground(shape);
        userHead = layout.findViewById(R.id.user_head);
        userName = layout.findViewById(R.id.user_name);
        handler = new Handler(msg -> {
            Bitmap bitmap = (Bitmap) msg.obj;
            userHead.setImageBitmap(bitmap);
            // Returning false lets the Handler's own handleMessage run afterwards.
            return false;
        });
        String nickname = MCSharedPreferencesUtil.getString(getActivity(), "ZFBNickname");
        String headImgUrl = MCSharedPreferencesUtil.getString(getActivity(), "ZFBHeadImgUrl");

        // The product is non-zero only when both cached values are non-empty, so a partial cache
        // shows nothing.
        if (nickname.length() * headImgUrl.length() != 0) {
            // 如果缓存信息存在
            setUserHead(headImgUrl);
            setUserName(nickname);
        }

        loginBtn.setOnClickListener(this);
        AnalysisUtils.getInstance().loginPageScan(AnalysisConfig.LOGIN_FROM_ZFB);
        return layout;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.re_zfb_login) {
            AnalysisUtils.getInstance().loginPageLogin(AnalysisConfig.LOGIN_FROM_ZFB, Global.IS_AGREED ? 1 : 2);
            if (!Global.IS_AGREED) {
                MCToastUtils.showToast("请阅读并勾选相关协议");
                return;
            }
            // The agreement check comes first, so a user who has not accepted it never reaches the
            // install check.
            boolean isAvailable = LoginUtils.isAlipayAvilible(getActivity());
            if (!isAvailable) {
                AnalysisUtils.getInstance().analysisResultPageThirdPartyAuth("您还未安装支付宝客户端", AnalysisConfig.LOGIN_FROM_ZFB, AnalysisConfig.RESULT_TYPE_ZFB_FAILED);
                MCToastUtils.showToast("您还未安装支付宝，请使用其他登录方式");
                return;
            }
            LoginUtils.openAuthScheme(getActivity(), "", openAuthCallback);
        }
    }

    /**
     * Only resultCode 9000 goes on to login, using the "auth_code" value from the extras. Every
     * other code shows the failure toast.
     */
    final LoginUtils.CallBack openAuthCallback = (resultCode, memo, extras) -> {
        if (resultCode == LoginUtils.OK) {
            // Logs the result code and memo at error level even on success.
            MCLogUtils.e(TAG, "onResult: =======>" + String.format("结果码: %s\n结果信息: %s", resultCode, memo));
            String authCode = extras.getString("auth_code");
            // The auth code from the extras goes to the API helper, together with the activity, to
            // complete the login.
            MCApiServiceUtils.aliPayCodeLogin(getActivity(), authCode);
        } else {
            AnalysisUtils.getInstance().analysisResultPageThirdPartyAuth("支付宝授权失败，请使用其他登录方式", AnalysisConfig.LOGIN_FROM_ZFB, AnalysisConfig.RESULT_TYPE_ZFB_FAILED);
            MCToastUtils.showToast("支付宝授权失败，请使用其他登录方式");
        }
    };

    /**
     * Writes one "key=>value" line per entry, so a bundle holding only auth_code=abc gives
     * "auth_code=>abc\n". A null bundle gives the text "null", and an empty bundle gives "".
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    public void setUserHead(String headImgUrl) {
        // Does nothing for a null or empty URL.
        if (TextUtils.isEmpty(headImgUrl)) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(headImgUrl).build();
        Call call = client.newCall(request);
        // enqueue runs the request on OkHttp's worker thread, so the result has to go through the
        // handler to reach the view. Failures are ignored and the avatar stays as it was.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body stream is decoded before the response is closed, because closing
                // releases the stream.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                response.close();
                Message msg = new Message();
                msg.obj = bitmap;
                handler.sendMessage(msg);
            }
        });
    }

    public void setUserName(String nickname) {
        userName.setText(nickname);
    }
}

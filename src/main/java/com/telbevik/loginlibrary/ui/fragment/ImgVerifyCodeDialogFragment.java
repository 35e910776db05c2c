/*
 * Shows an image captcha for a phone number in a frameless dialog and passes the code the user
 * types to an OnClickSubmitListener. getInstance stores the phone in the arguments and the
 * listener in a field. onCreateView reads the phone, creates a Handler on the UI thread, then
 * downloads the first image. The OkHttp callback decodes the bitmap on its worker thread and
 * passes it through that Handler to the ImageView. "Other image" downloads a new one, and a tap on
 * the background dismisses the dialog.
 */
package com.telbevik.loginlibrary.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telbevik.loginlibrary.R;
import com.telbevik.loginlibrary.global.Global;
import com.telbevik.loginlibrary.utils.MCToastUtils;
import com.telbevik.loginlibrary.widgets.PhoneCode;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImgVerifyCodeDialogFragment extends DialogFragment {
    private PhoneCode phoneCode;
    private ImageView imgVerifyCode;
    private String phone;
    private Handler handler = null;
    private OnClickSubmitListener mOnClickSubmitListener;

    public static ImgVerifyCodeDialogFragment getInstance(String phone, OnClickSubmitListener onClickSubmitListener) {
        ImgVerifyCodeDialogFragment imgVerifyCodeDialogFragment = new ImgVerifyCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        imgVerifyCodeDialogFragment.setArguments(bundle);
        imgVerifyCodeDialogFragment.setOnClickSubmitListener(onClickSubmitListener);
        return imgVerifyCodeDialogFragment;
    }

    public void setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        mOnClickSubmitListener = onClickSubmitListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the library's dialog theme; it is set in onCreate, before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogActivityTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title before the content view is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.mc_login_fragment_vertify_code, container, false);
        if (getArguments() != null) {
            phone = getArguments().getString("phone", "");
        }
        phoneCode = view.findViewById(R.id.phone_code);
        phoneCode.setDefaultInputType();
        phoneCode.showSoftInput();

        imgVerifyCode = view.findViewById(R.id.img_vertify_code);
        // The Handler is created on the thread running onCreateView and sets each decoded bitmap
        // it receives.
        handler = new Handler(message -> {
            Bitmap bitmap = (Bitmap) message.obj;
            imgVerifyCode.setImageBitmap(bitmap);
            return false;
        });

        TextView tvOtherImg = view.findViewById(R.id.tv_other_img);
        TextView tvSubmit = view.findViewById(R.id.tvSubmit);
        requestVerifyCodeImg();
        tvOtherImg.setOnClickListener(v -> {
            //请求新的验证码
            requestVerifyCodeImg();
        });
        tvOtherImg.setTextColor(Global.THEME_COLOR);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a toast and the listener is not called.
                if (TextUtils.isEmpty(phoneCode.getPhoneCode())) {
                    MCToastUtils.showToast("请输入验证码");
                } else {
                    mOnClickSubmitListener.onClickSubmit(phoneCode.getPhoneCode());
                }
            }
        });
        tvSubmit.setTextColor(Global.THEME_COLOR);
        // The empty listener makes the captcha card take the taps inside it, so they do nothing
        // instead of dismissing.
        view.findViewById(R.id.vertify_code_container).setOnClickListener(v -> {

        });
        view.findViewById(R.id.vertify_code_background).setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }


    private void requestVerifyCodeImg() {
            //实例化OkHttpClient
            OkHttpClient okHttpClient = new OkHttpClient();
            // The URL is the configured captcha base followed by the phone, plus the current time
            // in milliseconds, so each request uses a different URL.
            String url = Global.getVerifyCodeUrl() + phone + "&time=" + System.currentTimeMillis();
            //实例化request对象
            Request request = new Request.Builder().url(url).build();
            //newCall
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on OkHttp's worker thread; BitmapFactory.decodeStream returns null when
                    // the bytes are not an image, and a null bitmap then clears the ImageView.
                    InputStream is = response.body().byteStream();
                    //解析
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // The response is closed only after decoding, since the stream reads from its
                    // body.
                    response.close();
                    Message message = new Message();
                    message.obj = bitmap;
                    // Views may only be touched on the UI thread, so the bitmap is handed to the
                    // Handler instead of being set here.
                    handler.sendMessage(message);
                }
            });
    }


    /**
     * Receives the non-empty code typed into the captcha dialog when submit is tapped.
     */
    public interface OnClickSubmitListener {
        void onClickSubmit(String verifyCode);
    }

}

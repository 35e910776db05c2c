/*
 * Shows toasts through the application context held in Global; the context parameter of the
 * overloads is not used. Each call builds a new Toast with null text and then sets the message,
 * and the centred variants set gravity before showing it. The timed variant re-shows a long toast
 * on a Timer every three seconds until a second Timer cancels the toast and both timers.
 */
package com.telbevik.loginlibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.telbevik.loginlibrary.global.Global;

import java.util.Timer;
import java.util.TimerTask;

public class MCToastUtils {

    /**
     * A null message returns early, but an empty one is still shown, unlike showToast(String).
     */
    public static void showToast(Context context, String message) {
        if (message == null) {
            return;
        }
        try {
            Toast toast = Toast.makeText(Global.getContext(), null, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showShortToast but with the long duration and default position.
     */
    public static void showLongToast(Context context, String message) {
        if (message == null) {
            return;
        }
        try {
            Toast toast = Toast.makeText(Global.getContext(), null, Toast.LENGTH_LONG);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showShortToast(Context context, String message) {
        if (message == null) {
            return;
        }
        try {
            Toast toast = Toast.makeText(Global.getContext(), null, Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * toast提示文字
     */
    public static void showToast(String text) {
        try {
            // Null and empty text are both skipped here.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Toast toast = Toast.makeText(Global.getContext(), null, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(text);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * time is a delay in milliseconds. For example, 7000 shows the toast at 0, 3000 and 6000 ms,
     * then cancels everything at 7000.
     */
    public static void showToast(final String text, long time) {
        final Toast toast = Toast.makeText(Global.getContext()
                , text
                , Toast.LENGTH_LONG);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                toast.show();

            }
        }, 0, 3000);
        final Timer cancelTimer = new Timer();
        cancelTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                toast.cancel();
                timer.cancel();
                // The cancel timer stops itself from inside its own task, so its thread ends as
                // well.
                cancelTimer.cancel();
            }
        }, time);
    }
}

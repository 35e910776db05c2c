/*
 * Android service that forwards phone call state changes to the React side as maps with a single
 * "state" key, emitted through MCEventEmitter. onCreate registers a call-state listener with
 * TelephonyManager and a receiver for outgoing-call broadcasts, and onDestroy removes both. The
 * listener maps ringing to Incoming, off-hook to Connected and idle to Disconnected, and uses
 * disconnectedSum to drop the first idle report. The receiver emits Dialing for each outgoing
 * call.
 */
package com.telbevik.react.bridge.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.telbevik.react.bridge.utils.LogUtils;
import com.telbevik.react.bridge.utils.MCEventEmitter;

public class PhoneListenService extends Service {

    


    /**
     * Obtained in onCreate and kept so onDestroy can stop the same listener.
     */
    private TelephonyManager mTelephonyManager;

    private final static String tag = "PhoneListenService";
    private final static String INCOMING = "Incoming";
    private final static String  CONNECTED   = "Connected";
    private final static String  DISCONNECTED   = "Disconnected";
    private final static String  DIALING  = "Dialing";

    private MyPhoneStateListener myPhoneStateListener;
    private InnerOutCallReceiver mInnerOutCallReceiver;
    /**
     * Stays 0 until the first idle state arrives, then becomes 1 and never changes again, so only
     * that first idle report is dropped.
     */
    private int disconnectedSum = 0;

    @Override
    public void onCreate() {
        // Reset on each creation, so every new run of the service drops its own first idle report.
        disconnectedSum = 0;
        mTelephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        myPhoneStateListener = new MyPhoneStateListener();
        // LISTEN_CALL_STATE limits the callbacks to onCallStateChanged.
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        mInnerOutCallReceiver = new InnerOutCallReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(mInnerOutCallReceiver, intentFilter);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a destroy that follows a failed or partial onCreate.
        if (mTelephonyManager != null && myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (mInnerOutCallReceiver != null) {
            unregisterReceiver(mInnerOutCallReceiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // A fresh map is built for each callback, so each emitted event owns its map.
            WritableMap map = Arguments.createMap();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:// 0

                    LogUtils.e(tag,"挂断===============>" );
                    // The state is written before the check, even when the event is then dropped.
                    // For example, the first idle after start is dropped, and a later idle after a
                    // call emits Disconnected.
                    map.putString("state",DISCONNECTED);
                    // 首次空闲状态不上报
                    if (disconnectedSum == 0) {
                        disconnectedSum++;
                    } else {
                        MCEventEmitter.getInstance().emitCall(map);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:// 1
                    LogUtils.e(tag,"响铃:===============>" + incomingNumber);
                    map.putString("state",INCOMING);
                    // The incoming number is only logged; the emitted map holds just the state.
                    MCEventEmitter.getInstance().emitCall(map);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:// 2
                    LogUtils.e(tag,"接听===============>" );
                    map.putString("state",CONNECTED);
                    MCEventEmitter.getInstance().emitCall(map);
                    break;
            }

        }
    }

    class InnerOutCallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialed number from getResultData is only logged; the emitted map carries no
            // number.
            LogUtils.e(tag, "outPhone:" + getResultData());
            WritableMap map = Arguments.createMap();
            map.putString("state",DIALING);
            MCEventEmitter.getInstance().emitCall(map);
        }
    }
}

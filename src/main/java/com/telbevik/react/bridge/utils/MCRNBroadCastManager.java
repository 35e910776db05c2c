/*
 * Singleton over LocalBroadcastManager; init must run with the Application before post, and a post
 * before init is logged and dropped.
 */
package com.telbevik.react.bridge.utils;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * RN 发往原生的消息，以应用内广播发出：action 为事件名，数据在 extras 中
 */
public class MCRNBroadCastManager {

    private static final MCRNBroadCastManager sInstance = new MCRNBroadCastManager();

    private LocalBroadcastManager mManager;

    public static MCRNBroadCastManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mManager = LocalBroadcastManager.getInstance(application);
    }

    public void post(String event, Bundle data) {
        if (mManager == null) {
            LogUtils.e("MCRNBroadCastManager", "post: 未调用 init 方法");
            return;
        }
        // Receivers match on the event name, so an IntentFilter for that action receives it;
        // delivery stays inside this process.
        Intent intent = new Intent(event);
        intent.putExtras(data);
        mManager.sendBroadcast(intent);
    }
}

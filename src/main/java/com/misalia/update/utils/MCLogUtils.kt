package com.misalia.update.utils

import android.util.Log

/**
 * Logging of the update utilities, under one tag.
 */
object MCLogUtils {
    private const val TAG = "MCUpdate"

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString(), msg as? Throwable)
    }
}

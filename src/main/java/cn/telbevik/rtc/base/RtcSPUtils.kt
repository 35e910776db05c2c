/*
 * Reads and writes simple values in one private shared preferences file through
 * RtcBase.application, so RtcBase.init must have set it first.
 */
package cn.telbevik.rtc.base

import android.content.Context.MODE_PRIVATE

/**
 * 读写 im_core 配置文件
 */
internal object RtcSPUtils {

    private const val name = "im_core"

    fun <V> setValue(key: String, value: V) {
        val editor = RtcBase.application.getSharedPreferences(name, MODE_PRIVATE).edit()
        // A value of any other type is skipped, and apply still runs with no change.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
        }
        editor.apply()
    }

    fun <V> getValue(key: String, defaultValue: V): V {
        val preferences = RtcBase.application.getSharedPreferences(name, MODE_PRIVATE)
        // The branch follows the runtime type of defaultValue, e.g. getValue("k", 0) reads an Int;
        // a null or other default is returned unread.
        val value = when (defaultValue) {
            is String -> preferences.getString(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            else -> defaultValue
        }
        // Unchecked cast; if a different type is stored under the key, the typed getter throws
        // ClassCastException.
        return value as V
    }

    fun clearData() {
        val editor = RtcBase.application.getSharedPreferences(name, MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
    }
}

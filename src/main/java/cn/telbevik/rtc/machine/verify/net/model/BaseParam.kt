/*
 * Wraps a request payload with the app key, device JSON, a timestamp and a signature. create must
 * run before the object is serialized as a request body.
 */
package cn.telbevik.rtc.machine.verify.net.model

import cn.telbevik.rtc.machine.verify.MachineVerifySdk
import cn.telbevik.rtc.machine.verify.net.MCSignUtils
import com.google.gson.Gson

/**
 * Gson skips transient fields, so param is not sent itself; only its JSON copy in param_json is.
 */
data class BaseParam<T>(@Transient val param: T) {
    private var app_key: String? = null
    private var param_json: String? = null
    private var sign: String? = null
    private var timestamp: Long = 0L
    private var device_json = ""
    private val device_type = 1
    private val verify_sdk_platform = "android"

    fun create(url: String): BaseParam<T> {
        app_key = MachineVerifySdk.appKey
        device_json = MCSignUtils.getDeviceJson()
        param_json = Gson().toJson(param)
        // The time is in seconds, and the same value is passed to the signature.
        timestamp = System.currentTimeMillis() / 1000
        sign = MCSignUtils.getSign(url, param_json, timestamp)
        return this
    }


}

package cn.telbevik.rtc.machine.verify

import android.app.Application
import cn.telbevik.rtc.base.RtcBase
import cn.telbevik.rtc.machine.verify.utils.AnalysisUtils

/**
 * 人机验证 SDK 入口：保存接入方的应用信息与环境，初始化基础库和验证埋点
 */
object MachineVerifySdk {

    lateinit var application: Application
        private set
    var appId: String = ""
        private set
    var appKey: String = ""
        private set
    var appSecret: String = ""
        private set
    var deviceId: String = ""
        private set
    var passportSdkVersion: String = ""

    /**
     * Null until the host sets it (MCAuth.ConfigManager.setMode, after init); setting it starts the
     * verify analytics with the env it gives.
     */
    var envType: EnvType? = null
        set(value) {
            field = value
            AnalysisUtils.initAnalysis()
        }

    /**
     * A custom gateway address; when null the envType's url applies.
     */
    var baseUrl: String? = null
    var isAnalysisEnable: Boolean = true

    fun init(application: Application, appId: String, appKey: String, appSecret: String, deviceId: String) {
        this.application = application
        this.appId = appId
        this.appKey = appKey
        this.appSecret = appSecret
        this.deviceId = deviceId
        RtcBase.init(application)
    }
}

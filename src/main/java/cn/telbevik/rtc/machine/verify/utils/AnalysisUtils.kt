/*
 * Sets up the analytics library once, then sends click, exposure and trace events through it.
 * initAnalysis picks an environment code and upload limit from the SDK's analysis flag and
 * environment type. It builds a config with 60-second HTTP timeouts and the fixed parameter
 * provider, then marks the object initialized. All three public helpers route through upload.
 * Upload drops the event until initialization has happened, so initAnalysis must run first.
 */
package cn.telbevik.rtc.machine.verify.utils

import cn.telbevik.rtc.machine.verify.EnvType
import cn.telbevik.rtc.machine.verify.MachineVerifySdk

import com.telbevik.android.sdk.analysis.MCAnalysis
import com.telbevik.android.sdk.analysis.MCAnalysisConfig
import com.telbevik.android.sdk.analysis.MCAnalysisEventPage
import com.telbevik.android.sdk.analysis.MCAnalysisParamBuilder
import com.telbevik.android.sdk.analysis.Util

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

internal object AnalysisUtils {

    /**
     * Returns at once on repeat calls, so the settings chosen by the first call stay in effect.
     */
    fun initAnalysis() {
        if (isInit) {
            return
        }
        // env codes: 0 disabled, 1 dev, 2 stage, 3 production
        val env: Int
        val uploadLimit: Int
        // With analysis disabled, env is 0 whatever the envType is. With it enabled, Stage gives
        // env 2 and limit 1, and Production gives env 3 and limit -1.
        if (MachineVerifySdk.isAnalysisEnable) {
            when (MachineVerifySdk.envType) {
                EnvType.Production -> {
                    env = 3
                    uploadLimit = -1
                }
                EnvType.Stage,EnvType.CloudStage -> {
                    env = 2
                    uploadLimit = 1
                }
                EnvType.Dev -> {
                    env = 1
                    uploadLimit = 1
                }
                else -> {
                    // Any other environment type is treated the same as disabled analysis.
                    env = 0
                    uploadLimit = -1
                }
            }
        } else {
            env = 0
            uploadLimit = -1
        }


        MCAnalysis.setEnableLog(true)
        MCAnalysis.setEnableDebug(true)
        // The start time is whole seconds since the epoch, passed as a string.
        MCAnalysis.setStartTime((System.currentTimeMillis() / 1000).toString())

        val config = MCAnalysisConfig.Builder()
                .application(MachineVerifySdk.application)
                .env(env)
                .uploadLimit(uploadLimit)
                .okBuilder(OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS))
                .paramNecessary(MCAnalysisParamNecessaryImpl)
                .build()

        // Upload also writes this same app id into shared storage.
        MCAnalysis.init(MCAnalysisParamNecessaryImpl.appId(), config)

        // Set only after init returns, so if init throws, the flag stays false and a later call
        // tries again.
        isInit = true
    }

    /**
     * Shared by initAnalysis and upload; it stays false until the first successful initialization.
     */
    private var isInit: Boolean = false

    fun uploadClick(
            pageId: Int, url: String, spm: String, paramBuilder: MCAnalysisParamBuilder? = null
    ) {
        upload(pageId, url, spm, 2, paramBuilder)
    }

    fun uploadExposure(
            pageId: Int, url: String, spm: String, paramBuilder: MCAnalysisParamBuilder? = null
    ) {
        upload(pageId, url, spm, 8, paramBuilder)
    }

    fun uploadTrace(
            pageId: Int, url: String, spm: String, paramBuilder: MCAnalysisParamBuilder? = null
    ) {
        upload(pageId, url, spm, 1, paramBuilder)
    }
    
    internal fun upload(
            pageId: Int, url: String, spm: String, type: Int,
            paramBuilder: MCAnalysisParamBuilder? = null
    ) {
        // Before initialization the event is dropped after printing a stack trace; nothing is
        // thrown to the caller.
        if (!isInit) {
            RuntimeException("Analysis has not been initialized,check what's wrong")
                    .printStackTrace()
            return
        }
        // A builder passed in by the caller is changed in place and gains business_source; a null
        // builder is replaced by a fresh one.
        val props = paramBuilder ?: MCAnalysisParamBuilder()
        props.param("business_source", MachineVerifySdk.appId)
        // temporarily switch the stored app id to this SDK's id while sending, then restore it
        val storedAppId = Util.getSpAppID(MachineVerifySdk.application)
        if (storedAppId != MCAnalysisParamNecessaryImpl.appId()) {
            Util.setSpAppID(MachineVerifySdk.application, MCAnalysisParamNecessaryImpl.appId())
        }
        val analysisPage = MCAnalysisEventPage(pageId, url)
        // An unknown type falls back to a click event, so upload with type 5 sends a click.
        val eventBuilder = when (type) {
            2 -> analysisPage.newClickEventBuilder()
            8 -> analysisPage.newExposureEventBuilder()
            1 -> analysisPage.newTraceEventBuilder()
            else -> analysisPage.newClickEventBuilder()
        }
        // The event is started while the stored id equals the provider's id.
        eventBuilder.spm(spm).params(props).start()
        // Compares against the value read before the switch, so the old id is restored exactly
        // when it was overwritten above.
        if (storedAppId != MCAnalysisParamNecessaryImpl.appId()) {
            Util.setSpAppID(MachineVerifySdk.application, storedAppId)
        }
    }
}

/*
 * Supplies the analytics library's required common parameters. The device id comes from
 * MachineVerifySdk and the app version from RtcSystemUtil. Location, area, city and user
 * identifiers are fixed zeros or empty strings.
 */
package cn.telbevik.rtc.machine.verify.utils

import cn.telbevik.rtc.base.RtcSystemUtil
import cn.telbevik.rtc.machine.verify.MachineVerifySdk

import com.telbevik.android.sdk.analysis.MCAnalysisParamNecessary

object MCAnalysisParamNecessaryImpl : MCAnalysisParamNecessary {

    override fun deviceId(): String = MachineVerifySdk.deviceId

    override fun areaId(): Int = 0

    override fun cityId(): Int = 0

    override fun latitude(): String = ""

    override fun longitude(): String = ""

    override fun appId(): Int = 36

    override fun appVersion(): String = RtcSystemUtil.appVersionName

    override fun passportId(): Long = 0L

    override fun uid(): Long = 0L

    override fun openId(): String = ""

}

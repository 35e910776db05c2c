/*
 * Payload for checkToken, sent as param_json inside BaseParam.
 */
package cn.telbevik.rtc.machine.verify.net.model

data class CheckTokenParam(val token: String,
                           val verify_id: String)

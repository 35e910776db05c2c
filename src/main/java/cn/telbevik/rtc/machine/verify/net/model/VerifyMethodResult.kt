/*
 * Payload that getVerifyMethod returns inside the BaseResult data field.
 */
package cn.telbevik.rtc.machine.verify.net.model

data class VerifyMethodResult(
    val verify_id: String,
    val verify_method: String,
    val method_app_id: String
)

/*
 * Payload for getVerifyMethod; risk_id is null when it is omitted.
 */
package cn.telbevik.rtc.machine.verify.net.model

data class VerifyMethodParam(
    val support_methods: List<String>,
    val type: String,
    val scene: String,
    val sub_type: String?,
    val risk_id: String? = null
)

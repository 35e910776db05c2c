/*
 * Response envelope in which data holds the typed payload next to error_code and error.
 */
package cn.telbevik.rtc.machine.verify.net.model

data class BaseResult<T>(
    val error_code: Int,
    val error: String?,
    val data: T
)

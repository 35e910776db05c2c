/*
 * Lists the combined human-verification kinds, each pairing a title string with a human-readable
 * description.
 */
package cn.telbevik.rtc.machine.verify

internal enum class CombinedCheckType(val title: String, val desc: String) {
    DxSlider("human_dxslider", "顶象滑块人机验证"),
    TxtImage("human_txt_image", "文字图形验证码人机验证"),
    PASS("PASS", "用于降级的特殊验证手段")
}

/*
 * Maps each environment to the base URL string it carries.
 */
package cn.telbevik.rtc.machine.verify

enum class EnvType(val url: String) {
    /**
     * Only Dev uses plain HTTP.
     */
    Dev("http://192.168.254.57:8888"),
    Stage("https://passportgateway.stage.company.example"),
    Production("https://passportgateway.company.example"),
    CloudStage("https://passportgateway.cloud.example");
}

package advertising

/**
 * The kind of advertising id the device provides (the app's provider module picks it from the
 * platform): each is sent under its own key of the ad SDK's device-provided ids, the keys the
 * user data's device ids carry (beldato.StreamFormatPayload).
 */
enum class IfaType(private val key: String) {
    GENERAL("androidAdvertisingId"),
    AMAZON("amazonFireOsAdvertisingId"),
    HUAWEI("huaweiOpenAdvertisingId");

    fun configKey(): String = key
}

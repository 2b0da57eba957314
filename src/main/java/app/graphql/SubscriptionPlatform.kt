/*
 * Turns raw platform strings into enum values; safeValueOf matches case-sensitively, so "web" or
 * any unlisted string becomes UNKNOWN__.
 */
package app.graphql

enum class SubscriptionPlatform(val rawValue: String) {
    WEB("WEB"),
    IAP_AMAZON("IAP_AMAZON"),
    IAP_APPLE("IAP_APPLE"),
    IAP_GOOGLE("IAP_GOOGLE"),
    IAP_HUAWEI("IAP_HUAWEI"),
    EXTERNAL_MAGENTA("EXTERNAL_MAGENTA"),
    EXTERNAL_MOBILCOM("EXTERNAL_MOBILCOM"),
    EXTERNAL_PAYPAL("EXTERNAL_PAYPAL"),
    /**
     * Fallback for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Names the eight listed platforms but not UNKNOWN__; a constant added above is absent
         * here unless it is also listed.
         */
        val type: pb.k0_2 = pb.k0_2("SubscriptionPlatform", listOf("WEB", "IAP_AMAZON", "IAP_APPLE", "IAP_GOOGLE", "IAP_HUAWEI", "EXTERNAL_MAGENTA", "EXTERNAL_MOBILCOM", "EXTERNAL_PAYPAL"))

        fun safeValueOf(rawValue: String): SubscriptionPlatform {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}

/*
 * Names the platform a subscription came from, and parses strings leniently with UNKNOWN as the
 * fallback.
 */
package app.session2

enum class SubscriptionPlatform {

    UNKNOWN,
    WEB,
    IAP_AMAZON,
    IAP_APPLE,
    IAP_GOOGLE,
    IAP_HUAWEI;

    companion object {
        /**
         * Uppercases the input and turns hyphens into underscores, so "iap-google" gives
         * IAP_GOOGLE; null or unmatched input gives UNKNOWN.
         */
        fun fromString(string: String?): SubscriptionPlatform {
            val match = string?.uppercase()?.replace("-", "_")
            return values().find { it.name == match } ?: UNKNOWN
        }
    }
}

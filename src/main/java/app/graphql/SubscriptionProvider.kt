/*
 * Maps subscription provider strings to enum constants. Any string that is not recognised falls
 * back to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class SubscriptionProvider(val rawValue: String) {
    IAP_APPLE("IAP_APPLE"),
    IAP_GOOGLE("IAP_GOOGLE"),
    IAP_AMAZON("IAP_AMAZON"),
    IAP_HUAWEI("IAP_HUAWEI"),
    PARTNER("PARTNER"),
    /**
     * UNKNOWN__ is left out of providerType's value list and is only reached as the fallback in
     * fromRawValue.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val providerType: k0_2 = k0_2(
            "VerifySubscriptionProviders",
            listOf("IAP_APPLE", "IAP_GOOGLE", "IAP_AMAZON", "IAP_HUAWEI", "PARTNER")
        )

        /**
         * Matching is exact and case-sensitive. For example, "IAP_GOOGLE" gives IAP_GOOGLE, while
         * "iap_google" or an empty string gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SubscriptionProvider =
            entries.firstOrNull { it.rawValue == rawValue } ?: SubscriptionProvider.UNKNOWN__
    }
}

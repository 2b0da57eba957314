/*
 * Maps subscription state strings to enum constants, and any other string falls to UNKNOWN__.
 */
package app.graphql

import apollo.api.EnumType

public enum class SubscriptionState2(
    public val rawValue: String,
) {
    ACTIVE("ACTIVE"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The schema type lists only the three real states.
         */
        public val type: EnumType = EnumType("SubscriptionStateValue", listOf("ACTIVE",
                "CANCELLED", "EXPIRED"))

        /**
         * An unlisted string such as "PAUSED" returns UNKNOWN__ instead of throwing.
         */
        public fun fromRawValue(rawValue: String): SubscriptionState2 = SubscriptionState2.entries
                .find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

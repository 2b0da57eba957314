/*
 * Enum of live stream filter values, each carrying its raw string, whose companion exposes a k0_2
 * type and maps raw strings back to entries.
 */
package app.graphql

import apollo.api.k0_2

public enum class LiveStreamFilter(
    public val rawValue: String,
) {
    LINEAR_ONLY("LINEAR_ONLY"),
    ALL("ALL"),
    EVENT_ONLY("EVENT_ONLY"),
    ON_DEMAND_ONLY("ON_DEMAND_ONLY"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The listed names leave out UNKNOWN__, which is the fallback of safeValueOf rather than a
         * listed value.
         */
        private val type: k0_2 = k0_2(
            "LiveStreamFilter",
            listOf("LINEAR_ONLY", "ALL", "EVENT_ONLY", "ON_DEMAND_ONLY"),
        )

        public fun getType(): k0_2 = type

        // Raw values without a matching entry map to UNKNOWN__.
        public fun safeValueOf(rawValue: String): LiveStreamFilter =
                entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

/*
 * Enumerates livestream kinds with their wire strings and converts a raw string back to a
 * constant, falling back to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class LivestreamType(
val rawValue: String,
) {
LINEAR(rawValue = "LINEAR"),

EVENT(rawValue = "EVENT"),

ON_DEMAND(rawValue = "ON_DEMAND"),

UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: k0_2 = k0_2("LivestreamType", listOf("LINEAR", "EVENT",
            "ON_DEMAND"))

        fun fromRawValue(rawValue: String): LivestreamType {
            // "EVENT" gives EVENT, but "Event" gives UNKNOWN__ because the match is
            // case-sensitive.
            return LivestreamType.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}

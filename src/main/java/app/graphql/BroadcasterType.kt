package app.graphql

import apollo.api.k0_2

/**
 * The broadcaster type of a brand. No caller names a value, so every raw value reads as UNKNOWN__.
 */
enum class BroadcasterType(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: k0_2 = k0_2("BroadcasterType", emptyList())

        fun fromRawValue(rawValue: String): BroadcasterType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

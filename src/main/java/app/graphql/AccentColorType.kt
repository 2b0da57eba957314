/*
 * Accent color values, each paired with its raw GraphQL string, plus the enum's schema descriptor.
 */
package app.graphql

import apollo.api.EnumType

enum class AccentColorType(val rawValue: String) {
    VIBRANT("VIBRANT"),
    DARK_VIBRANT("DARK_VIBRANT"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The declared list leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType("AccentColorType", listOf("VIBRANT", "DARK_VIBRANT"))
    }
}

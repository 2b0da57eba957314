package app.graphql

import apollo.api.k0_2

/**
 * The enum that EnumValueTenAdapter reads (an error's code). No caller names a value, so every raw
 * value reads as UNKNOWN__.
 */
enum class EnumValueTen(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: k0_2 = k0_2("EnumValueTen", emptyList())

        fun getType(rawValue: String): EnumValueTen =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

package app.graphql

import apollo.api.k0_2

/**
 * The enum that EnumValueTenAdapter reads: a language's code. Only "deu" is named by a caller (the
 * top-10 lane takes a genre's German name); every other raw value reads as UNKNOWN__.
 */
enum class EnumValueTen(val rawValue: String) {
    deu("deu"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: k0_2 = k0_2("EnumValueTen", listOf("deu"))

        fun getType(rawValue: String): EnumValueTen =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

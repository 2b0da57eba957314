/*
 * Enumerates header and footer navigation ids; the k0_2 type lists both but leaves out UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class NavigationId(
val rawValue: String,
) {
HEADER(rawValue = "HEADER"),

FOOTER(rawValue = "FOOTER"),

UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: k0_2 = k0_2("NavigationId", listOf("HEADER", "FOOTER"))
    }
}

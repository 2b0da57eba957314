/*
 * Lists the LiveStreamGroupFilter values, and each constant keeps its own name as rawValue.
 */
package app.graphql

import apollo.api.k0_2

enum class LiveStreamGroupFilter(private val rawValue: String) {
    DEFAULT("DEFAULT"),

    SPORTS("SPORTS"),

    PUBLIC_VALUE("PUBLIC_VALUE"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The type names only the three known values, so UNKNOWN__ is left out: the enum has four
         * constants but only three listed names.
         */
        val type: k0_2 = k0_2("LiveStreamGroupFilter", listOf("DEFAULT",
                    "SPORTS",
                    "PUBLIC_VALUE"))
    }
}

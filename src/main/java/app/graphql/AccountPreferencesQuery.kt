/*
 * Extends a1_2 with one newsletter property delegated to b(); a() wraps the value of b() in a
 * ReadOnlyInputMap, and init passes "AccountPreferences" to c().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class AccountPreferencesQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyInputMap>(customScalarAdapters) {
    private var newsletter: ReadOnlyFieldMap5 by b()

    override fun a(): ReadOnlyInputMap = ReadOnlyInputMap(
        b()
    )

    init {
        c("AccountPreferences")
    }
}

/*
 * Exposes success, fsk and reason as properties delegated to b(); a() wraps b() in
 * ReadOnlyFieldsMap23, and init passes "FSKChangeResult" to c().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class FskChangeResultBuilder(
    customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMap23>(customScalarAdapters) {
    public var success: Boolean by b()
    public var fsk: FSKStatusMap by b()
    public var reason: String by b()

    init {
        c("FSKChangeResult")
    }

    override fun a(): ReadOnlyFieldsMap23 = ReadOnlyFieldsMap23(b())
}

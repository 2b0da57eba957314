/*
 * Subclasses a1_2 for the "Account" type, passing the adapters to its constructor; the override of
 * a wraps the map returned by b in a ReadOnlyFieldMap16.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class AccountBuilder(
    customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldMap16>(customScalarAdapters) {
    // Each property reads from and writes to the builder's shared field map.
    private val idArgs: Map<String, Any?> = b()

    private val createdAtArgs: Map<String, Any?> = b()

    private val emailArgs: Map<String, Any?> = b()

    private val emailConfirmedArgs: Map<String, Any?> = b()

    private val preferencesArgs: Map<String, Any?> = b()

    private val vipArgs: Map<String, Any?> = b()
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every b() call
     * above happens before c("Account").
     */
    init {
        c("Account")
    }

    override fun a(): ReadOnlyFieldMap16 = ReadOnlyFieldMap16(b())
}

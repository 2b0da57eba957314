/*
 * Holds the "AccountPreferences" type value, built once when the companion loads, and a factory
 * that returns a new AccountPreferencesQuery for the given adapters on each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class AccountPreferencesSelections {
    public companion object: o_2<AccountPreferencesQuery> {
    private val accountPreferencesType: c1_2 = c1_2.a_2("AccountPreferences").a()

    public val type: c1_2
        get() = accountPreferencesType

    override fun a(customScalarAdapters: e0_2): AccountPreferencesQuery = AccountPreferencesQuery(customScalarAdapters)
    }
}

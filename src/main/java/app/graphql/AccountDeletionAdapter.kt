/*
 * Companion factory that builds an AccountDeletionQuery from the given e0_2 and holds the
 * "AccountDeletion" c1_2 type description.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class AccountDeletionAdapter {
    companion object: o_2<AccountDeletionQuery> {
        override fun a(customScalarAdapters: e0_2): AccountDeletionQuery =
            AccountDeletionQuery(customScalarAdapters)
        val type: c1_2 = c1_2.a_2("AccountDeletion").a()
    }
}

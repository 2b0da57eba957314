/*
 * The companion is the o_2 factory for EpgEntryQuery, and its EpgEntry descriptor passes
 * AssetType.type to b before a().
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class EpgEntryType {
    companion object : o_2<EpgEntryQuery> {

        override fun a(customScalarAdapters: e0_2): EpgEntryQuery {
            return EpgEntryQuery(customScalarAdapters)
        }

        val type: c1_2 = c1_2.a_2("EpgEntry").b(listOf(AssetType.type)).a()

    }
}

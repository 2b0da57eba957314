/*
 * Keeps, in a companion object, a value named "Sport" built with a list holding
 * AssetType.assetType, and an a override creating a new SportQuery for each set of scalar
 * adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class SportType {
    companion object : o_2<SportQuery> {
        private val typeField: t_2 = t_2.a_2("type").a()
        private val typeFieldAlt: t_2 = t_2.a_2("type").a()
        val sportType: c1_2 = c1_2.a_2("Sport").b(listOf(
            AssetType.assetType
        )).a()

        override fun a(scalarAdapters: e0_2): SportQuery {
            return SportQuery(scalarAdapters)
        }
    }
}

/*
 * Holds, in a companion object, a value named "Brand" built with a list holding
 * AssetType.assetType, plus private t_2 values for livestream types and groups; its override of a
 * turns scalar adapters into a BrandQuery.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class BrandType {
    companion object : o_2<BrandQuery> {
        /** The schema type, under the name most callers read. */
        val type get() = brandType
        private val livestreamTypesVariable: t_2 = t_2.a_2("livestreamTypes").a()
        private val livestreamGroupsVariable: t_2 = t_2.a_2("livestreamGroups").a()
        private val livestreamTypesFieldAlt: t_2 = t_2.a_2("livestreamTypes").a()
        private val livestreamGroupsFieldAlt: t_2 = t_2.a_2("livestreamGroups").a()
        val brandType: c1_2 = c1_2.a_2("Brand").b(listOf(
            AssetType.assetType
        )).a()

        /**
         * Each call builds a new BrandQuery from the adapters passed in; the companion keeps no
         * instance between calls.
         */
        override fun a(scalarAdapters: e0_2): BrandQuery {
            return BrandQuery(scalarAdapters)
        }
    }
}

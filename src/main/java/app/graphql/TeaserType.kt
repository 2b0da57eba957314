/*
 * Defines, in a companion object, a value named "Teaser" built with a list containing
 * AssetType.assetType, and an a override returning a fresh TeaserQuery built from the scalar
 * adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class TeaserType {
    companion object : o_2<TeaserQuery> {
        private val typeField: t_2 = t_2.a_2("type").a()
        private val typeFieldAlt: t_2 = t_2.a_2("type").a()
        val teaserType: c1_2 = c1_2.a_2("Teaser").b(listOf(
            AssetType.assetType
        )).a()

        override fun a(scalarAdapters: e0_2): TeaserQuery {
            return TeaserQuery(scalarAdapters)
        }
    }
}

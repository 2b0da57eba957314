/*
 * The companion carries three variable descriptors, each named "type", and the Clip type
 * descriptor, which is built with AssetType.type in its list; a turns the given adapters into a
 * ClipQuery.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class ClipType {
  companion object : o_2<ClipQuery> {
    val firstTypeVariable: t_2 = t_2.a_2("type").a()

    val secondTypeVariable: t_2 = t_2.a_2("type").a()

    val thirdTypeVariable: t_2 = t_2.a_2("type").a()

    val type: c1_2 =
        c1_2.a_2("Clip").b(listOf(AssetType.type)).a()

    override fun a(customScalarAdapters: e0_2): ClipQuery {
      return ClipQuery(customScalarAdapters)
    }
  }
}

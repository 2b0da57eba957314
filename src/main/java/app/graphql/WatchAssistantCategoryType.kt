/*
 * The companion's a() returns a new WatchAssistantCategoryQuery for the given adapters. It also
 * holds private t_2 values built from "first" and "offset".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class WatchAssistantCategoryType {
  companion object : o_2<WatchAssistantCategoryQuery> {
    override fun a(customScalarAdapters: e0_2):
        WatchAssistantCategoryQuery = WatchAssistantCategoryQuery(customScalarAdapters)

    private val firstType: t_2 = t_2.a_2("first").a()

    private val offsetType: t_2 = t_2.a_2("offset").a()

    /**
     * AssetType.assetType is passed through b between a_2 and a(), the same chain SeriesPageType
     * uses with PageType2.type.
     */
    val type: c1_2 =
        c1_2.a_2("WatchAssistantCategory").b(listOf(
          AssetType.assetType)).a()
  }
}

/*
 * Holds the SearchResultItem k1_2 value, which lists eight member types, and a returns a new
 * SearchResultItemBuilder on each call.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

class SearchResultItemType {
  companion object SearchResultItemFactory : o_2<SearchResultItemBuilder> {
    fun getType(): k1_2 = type

    /**
     * Reads each listed type when this companion initializes, which also initializes those other
     * companions at that point.
     */
    private val type: k1_2 = k1_2("SearchResultItem", MovieType.getType(), SeriesQuery.seriesType,
        CompilationAdapter.type, BrandType.type, SportsMatchType.type,
        ClipType.type, ExtraSelections.type, EpgEntryType.type)

    override fun a(customScalarAdapters: e0_2):
        SearchResultItemBuilder = SearchResultItemBuilder(customScalarAdapters)
  }
}

package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Builder of the SearchResultItem union; declares no field properties, it only builds the SearchResultItemMap.
 */
class SearchResultItemBuilder(
  customScalarAdapters: e0_2,
) : a1_2<SearchResultItemMap>(customScalarAdapters) {
  override fun a(): SearchResultItemMap = SearchResultItemMap(b())
}

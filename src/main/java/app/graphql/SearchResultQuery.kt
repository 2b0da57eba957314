/*
 * Builder for SearchResult: results and a required totalCount go into the field map, which build
 * hands to SearchResult.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

class SearchResultQuery(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<SearchResult>(customScalarAdapters) {
  var results: List<Any?>? by __fields

  var totalCount: Int by __fields

  init {
    __typename = "SearchResult"
  }

  override fun build() =
    SearchResult(
      __fields,
    )
}

/*
 * Converts the search page of a SearchQuery, which is a list of result covers plus a total count,
 * to and from SearchQuery.Search. Both keys are required when reading, and toJson writes them into
 * an object the caller has already opened.
 */
package app.graphql.adapter


import app.graphql.query.SearchQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Adapters.IntAdapter
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object PagedResultsAdapter : Adapter<SearchQuery.Search> {
  private val RESPONSE_KEYS = listOf("results", "totalCount")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery.Search {
    var results: List<SearchQuery.Result?>? = null
    var totalCount: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // The list itself is non-null, but each entry may be null. Each element is buffered before
        // SearchResultCoverAdapter reads it.
        0 -> results = Adapters.list(Adapters.nullable(Adapters.obj(SearchResultCoverAdapter, buffered = true)))
            .fromJson(reader, customScalarAdapters)
        1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // results is checked before totalCount, so a response missing both is reported for results. An
    // empty list passes, since only null is checked.
    if (results == null) {
      missingField(reader, "results")
    }
    if (totalCount == null) {
      missingField(reader, "totalCount")
    }
    return SearchQuery.Search(results, totalCount)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Search) {
    writer.name("results")
    // Uses the same composed adapter as fromJson, so each element is written through
    // SearchResultCoverAdapter with the same nullability rules used when reading.
    Adapters.list(Adapters.nullable(Adapters.obj(SearchResultCoverAdapter, buffered = true)))
        .toJson(writer, customScalarAdapters, value.results)

    writer.name("totalCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
  }
}

/*
 * Builds the OnMovie variant of GetPrimetimeEpgEventsQuery from a __typename string plus a
 * MovieCoverFragment parsed from the same JSON object. fromJson scans once for __typename,
 * rewinds, then lets the fragment adapter read the object again. toJson writes __typename and then
 * the fragment's fields into one object.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object MovieCoverAdapter : Adapter<GetPrimetimeEpgEventsQuery.OnMovie> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPrimetimeEpgEventsQuery.OnMovie {
      var typename: String? = null
      while (true) {
        // Only __typename is listed, so any other result ends this first pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same object.
      reader.rewind()
      val movieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
      return GetPrimetimeEpgEventsQuery.OnMovie(
        __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
        movieCoverFragment = movieCoverFragment
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPrimetimeEpgEventsQuery.OnMovie,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields sit directly beside __typename
      // rather than under a nested key.
      MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

/*
 * Converts the sports-match variant of a watch-next item between JSON and OnSportsMatch. fromJson
 * reads __typename, rewinds the reader, and hands the whole object to the SportsMatchCoverFragment
 * adapter. toJson writes __typename and then the fragment's fields into the caller's open object.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery.OnSportsMatch
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object SportsMatchCoverWrapperAdapter : Adapter<OnSportsMatch> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSportsMatch {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The scan only captures __typename; the first other name ends it.
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename = typename
        // The rewind lets the fragment adapter read the object from its start, including the
        // __typename already read here.
        reader.rewind()
        val sportsMatchCoverFragment = de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
        // The __typename check runs after the fragment has been parsed, so a fragment error takes
        // precedence over a missing __typename.
        check(__typename != null) {
            Assertions.missingField(reader, "__typename")
        }
        return OnSportsMatch(
            __typename = __typename,
            sportsMatchCoverFragment = sportsMatchCoverFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSportsMatch) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes its fields right after __typename, without opening a nested
        // object of its own here.
        de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}

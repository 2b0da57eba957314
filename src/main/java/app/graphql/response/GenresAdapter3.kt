/*
 * Reads and writes the movie-specific part of an asset parent, which consists of a single genres
 * array. Unlike the __typename adapters, it reads the field directly without rewinding.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj

object GenresAdapter3 : Adapter<AssetParentFragment.OnMovie> {
    private val RESPONSE_NAMES = listOf("genres")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetParentFragment.OnMovie {
        var genres: List<AssetParentFragment.Genre2?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads a JSON array whose elements may be null. Each non-null element
                // goes through TypenameFragmentAdapter wrapped by obj(true).
                0 -> genres = TypenameFragmentAdapter.obj(true).nullable().list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AssetParentFragment.OnMovie(
            genres = genres ?: missingField(reader, "genres")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetParentFragment.OnMovie) {
        writer.name("genres")
        // toJson uses the same adapter chain, so the written array has the shape that fromJson
        // reads back.
        TypenameFragmentAdapter.obj(true).nullable().list()
            .toJson(writer, customScalarAdapters, value.genres)
    }
}

/*
 * Reads and writes the OnMoviePage wrapper, whose single required movie field is parsed as a whole
 * object by RecommendationAdapter.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState.Movie
import app.graphql.query.FullFeaturedViewState.OnMoviePage
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object MovieWrapperAdapter : Adapter<OnMoviePage> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnMoviePage {
        var movie: Movie? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any selectName result other than 0, the position of "movie" in RESPONSE_NAMES,
                // ends the loop.
                0 -> movie = Adapters.obj(RecommendationAdapter).fromJson(reader,
                    customScalarAdapters
                )

                else -> break
            }
        }

        // movie is required: a response without it is reported through Assertions.missingField
        // before the !! below.
        if (movie == null) {
            Assertions.missingField(reader, "movie")
        }

        return OnMoviePage(
            movie = movie!!
        )
    }

    /**
     * Writes only the movie pair; opening and closing the surrounding object is left to the
     * caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnMoviePage
    ) {
        writer.name("movie")
        Adapters.obj(RecommendationAdapter).toJson(writer, customScalarAdapters,
            value.movie
        )
    }

    private val RESPONSE_NAMES =
        listOf("movie")
}

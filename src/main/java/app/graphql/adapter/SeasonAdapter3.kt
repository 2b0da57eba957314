/*
 * Converts EpisodeListForSeasonQuery.Season, made of a season number, a title and an episode list,
 * between JSON and Kotlin. Each episode object is parsed by ItemResponseAdapter, and null entries
 * are dropped when the Season is built.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.EpisodeListForSeasonQuery
import json.JsonReader
import json.JsonWriter2

object SeasonAdapter3 : Adapter<EpisodeListForSeasonQuery.Season> {

    private val RESPONSE_NAMES: List<String> = listOf("number", "title", "episodes")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): EpisodeListForSeasonQuery.Season {
        var number: Int? = null
        var title: String? = null
        var episodes: List<EpisodeListForSeasonQuery.Episode?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // number uses the nullable int adapter, so a season without a number stays null
                // and is not treated as an error.
                0 -> number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                // Null entries survive parsing and are removed only by filterNotNull in the
                // return, so [e1, null, e2] becomes [e1, e2], and toJson writes back just those
                // two.
                2 -> episodes = Adapters.list(Adapters.nullable(Adapters.obj(ItemResponseAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // title and episodes are required; if either key never appeared, FieldErrors.missingField
        // is called instead of building a Season.
        return EpisodeListForSeasonQuery.Season(
            number = number,
            title = title ?: FieldErrors.missingField(reader, "title"),
            episodes = (episodes ?: FieldErrors.missingField(reader, "episodes")).filterNotNull(),
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: EpisodeListForSeasonQuery.Season
    ) {
        writer.name("number")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("title")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("episodes")
        Adapters.list(Adapters.nullable(Adapters.obj(ItemResponseAdapter))).toJson(writer, customScalarAdapters, value.episodes)
    }
}

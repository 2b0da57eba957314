/*
 * Reads and writes the Asset2 item of the hero block query with the same logic that
 * TeaserTypeAdapter applies to Asset1. The object carries __typename and a playable VOD asset
 * fragment that is present only for the listed types. Reading scans __typename alone, checks it
 * against the possible types, and rewinds so that ContentItemAdapter2 parses the whole object when
 * it matches.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.Asset2 as AsPlayableAsset2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.possibleTypes
import app.blocks.HeroBlockQuery.Asset2
import app.graphql.response.ContentItemAdapter2
import app.graphql.response.PlayableVodAssetFragment

object TeaserTypeAltAdapter : Adapter<AsPlayableAsset2> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AsPlayableAsset2 {

        var playableVodAssetFragment: PlayableVodAssetFragment? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename fails with IllegalStateException before any type test takes place.
        typename ?: throw IllegalStateException("__typename was not found")

        val possibleTypes = possibleTypes(
            "Brand",
            "Clip",
            "Compilation",
            "CompilationItem",
            "EpgEntry",
            "Episode",
            "Extra",
            "GenreItem",
            "InteractivityItem",
            "Livestream",
            "Movie",
            "PageTeaser",
            "Playlist",
            "ScheduleSportsEvent",
            "Season",
            "SelectableSport",
            "Series",
            "Sport",
            "SportsCompetition",
            "SportsMatch",
            "SportsStage",
            "Teaser",
            "WatchAssistantCategory"
        )

        // For example, "Episode" is in the list, so the fragment is read after rewinding. A
        // typename outside the 23 names returns an item holding only __typename.
        if (
            possibleTypes.evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // The fragment reads the same object again from its start
            reader.rewind()
            playableVodAssetFragment = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
        }

        return AsPlayableAsset2(
            __typename = typename,
            playableVodAssetFragment = playableVodAssetFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AsPlayableAsset2,
    ) {
        writer.apply {
            name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment writes its members into the object already holding __typename. A null
            // fragment adds nothing.
            if (value.playableVodAssetFragment != null) {
                ContentItemAdapter2.toJson(writer, customScalarAdapters, value.playableVodAssetFragment)
            }
        }
    }
}

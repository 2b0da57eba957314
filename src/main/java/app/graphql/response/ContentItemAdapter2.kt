/*
 * Decodes a playable asset object whose fields depend on its concrete GraphQL type, and encodes it
 * back. fromJson reads __typename first. It then checks that name against each of six type
 * conditions. For every condition that matches, it rewinds and lets the paired adapter parse the
 * whole object, and fragments that do not match stay null. toJson writes __typename and then every
 * non-null fragment through the same adapters into one object.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.evaluate
import tb.JsonReader
import tb.JsonWriter
import apollo.api.possibleTypes

object ContentItemAdapter2 : Adapter<PlayableVodAssetFragment> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayableVodAssetFragment {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the single-fragment adapters, a missing __typename fails here with
        // IllegalStateException before any fragment is parsed, because every type check below
        // needs the name.
        if (typename == null) throw IllegalStateException(
            "__typename was not found"
        )

        // Each matching fragment re-reads the same object from the start
        var compilationItemFragment: CompilationItemFragment? = null
        // evaluate is true when typename is among the types given to possibleTypes. For example,
        // typename "Movie" passes only the Movie check, and the other five fragments stay null.
        if (possibleTypes("CompilationItem").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            // Without this rewind, the adapter would begin where the previous read stopped and
            // would miss the object's earlier fields.
            reader.rewind()
            compilationItemFragment = ProgramDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        var sportsMatchFragment: SportsMatchFragment? = null
        if (possibleTypes("SportsMatch").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            sportsMatchFragment = ContentItemAdapter.fromJson(reader, customScalarAdapters)
        }

        var movieFragment: MovieFragment2? = null
        if (possibleTypes("Movie").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        var extraFragment: ExtraFragment2? = null
        if (possibleTypes("Extra").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            extraFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
        }

        var episodeFragment: EpisodeFragment? = null
        if (possibleTypes("Episode").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            episodeFragment = EpisodeAdapter.fromJson(reader, customScalarAdapters)
        }

        var clipFragment: ClipFragment? = null
        if (possibleTypes("Clip").evaluate(
                customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null
            )
        ) {
            reader.rewind()
            clipFragment = ClipAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragments are returned in the order they were checked, which is also the order in
        // which toJson writes them.
        return PlayableVodAssetFragment(
            typename,
            compilationItemFragment,
            sportsMatchFragment,
            movieFragment,
            extraFragment,
            episodeFragment,
            clipFragment
        )
    }

    /**
     * Neither beginObject nor endObject appears here, so the object is opened and closed outside
     * this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayableVodAssetFragment ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each null check is needed because the fragment adapters take non-null values. A null
        // fragment is simply left out, so a Movie asset writes only __typename plus the movie
        // fragment's fields.
        if (value._compilationItemFragment != null) {
            ProgramDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationItemFragment)
        }
        if (value._sportsMatchFragment != null) {
            ContentItemAdapter.toJson(writer, customScalarAdapters, value._sportsMatchFragment)
        }
        if (value._movieFragment != null) {
            AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
        }
        if (value._extraFragment != null) {
            CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
        }
        if (value._episodeFragment != null) {
            EpisodeAdapter.toJson(writer, customScalarAdapters, value._episodeFragment)
        }
        if (value._clipFragment != null) {
            ClipAdapter.toJson(writer, customScalarAdapters, value._clipFragment)
        }
    }

}

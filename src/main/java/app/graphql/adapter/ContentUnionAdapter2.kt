/*
 * Decodes and encodes the polymorphic asset of the player metadata query. fromJson first reads
 * only __typename. For each of six concrete types whose condition matches that name, it rewinds
 * the reader and hands the whole object to that type's adapter, storing the result in the matching
 * on-field of Asset. toJson reverses this by writing __typename and letting every non-null branch
 * write its fields into the same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.and
import apollo.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.possibleTypes
import apollo.api.variable
import app.graphql.query.PlayerMetadataByAssetIdQuery.Asset
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnClip
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnCompilationItem
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnEpisode
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnExtra
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnMovie
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnSportsMatch

object ContentUnionAdapter2 : Adapter<Asset> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset {
        var __typename: String? = null
        var onClip: OnClip? = null
        var onExtra: OnExtra? = null
        var onEpisode: OnEpisode? = null
        var onMovie: OnMovie? = null
        var onCompilationItem: OnCompilationItem? = null
        var onSportsMatch: OnSportsMatch? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a type name no branch can be chosen, so parsing stops with
        // IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The Clip branch needs two things: the type name must be Clip, and includeClipsAssets
        // must not be listed in falseVariables. A Clip read with that variable set to false
        // therefore leaves onClip null.
        if (and(possibleTypes("Clip"), variable("includeClipsAssets")).evaluate(customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind sends the reader back to the start of this object, so TitleDetailsAdapter
            // sees __typename and all other fields rather than starting after the name.
            reader.rewind()
            onClip = TitleDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Extra").evaluate(customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onExtra = ContentItemAdapter6.fromJson(reader, customScalarAdapters)
        }
        // Each check names a single type, so at most one branch is filled. For example, __typename
        // "Episode" fails the Clip and Extra tests, fills onEpisode via EpisodeAdapter and leaves
        // the other five null. A name not listed here leaves all six null.
        if (possibleTypes("Episode").evaluate(customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onEpisode = EpisodeAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("Movie").evaluate(customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onMovie = PlayableItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("CompilationItem").evaluate(customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onCompilationItem = PlaybackItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("SportsMatch").evaluate(customScalarAdapters.falseVariables,
                __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onSportsMatch = TitleDetailsAdapter2.fromJson(reader, customScalarAdapters)
        }
        return Asset(
            __typename = __typename,
            onClip = onClip,
            onExtra = onExtra,
            onEpisode = onEpisode,
            onMovie = onMovie,
            onCompilationItem = onCompilationItem,
            onSportsMatch = onSportsMatch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Branch fields are written straight into the same object after __typename, so the result
        // is one flat object, not one nested object per branch.
        if (value.onClip != null) {
            TitleDetailsAdapter.toJson(writer, customScalarAdapters, value.onClip)
        }
        if (value.onExtra != null) {
            ContentItemAdapter6.toJson(writer, customScalarAdapters, value.onExtra)
        }
        if (value.onEpisode != null) {
            EpisodeAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
        }
        if (value.onMovie != null) {
            PlayableItemAdapter.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if (value.onCompilationItem != null) {
            PlaybackItemAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
        }
        if (value.onSportsMatch != null) {
            TitleDetailsAdapter2.toJson(writer, customScalarAdapters, value.onSportsMatch)
        }
    }
}

/*
 * Maps the OnExtra selection of PlayerMetadataByAssetIdQuery, twelve fields, to and from JSON.
 * fromJson gathers each field into a local nullable variable while selectName matches names from
 * RESPONSE_NAMES. It then builds OnExtra, requiring __typename, id, title and brands and leaving
 * the other eight nullable. toJson writes all twelve fields back in RESPONSE_NAMES order, nulls
 * included, using the same adapter chain for each field that fromJson reads it with.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import adapters.ExtraTypeAdapter
import app.graphql.ExtraType
import app.graphql.query.PlayerMetadataByAssetIdQuery
import json.JsonReader
import json.JsonWriter2

object ContentItemAdapter6 : Adapter<PlayerMetadataByAssetIdQuery.OnExtra> {

    /**
     * Each name's index is its branch number in fromJson's when, so inserting, removing or
     * reordering an entry shifts every later branch. The list and the when must change together;
     * for example, "ageRating" is index 6 and is read by branch 6.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "type", "parent",
        "video", "ageRating", "brands", "image", "titleImage", "stillImage", "tracking")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): PlayerMetadataByAssetIdQuery.OnExtra {
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var type: ExtraType? = null
        var parent: PlayerMetadataByAssetIdQuery.Parent? = null
        var video: PlayerMetadataByAssetIdQuery.Video1? = null
        var ageRating: PlayerMetadataByAssetIdQuery.AgeRating1? = null
        var brands: List<PlayerMetadataByAssetIdQuery.Brand1?>? = null
        var image: PlayerMetadataByAssetIdQuery.Image1? = null
        var titleImage: PlayerMetadataByAssetIdQuery.TitleImage1? = null
        var stillImage: PlayerMetadataByAssetIdQuery.StillImage1? = null
        var tracking: PlayerMetadataByAssetIdQuery.Tracking1? = null

        // The loop runs until selectName gives an index not handled below, which ends reading for
        // this object. A name that appears twice is assigned twice, and the later value wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = Adapters.nullable(ExtraTypeAdapter).fromJson(reader, customScalarAdapters)
                // parent, ageRating and tracking are the only fields wrapped with buffered = true.
                // toJson repeats the same flag for each, so a change on one side must be mirrored
                // on the other.
                4 -> parent = Adapters.nullable(Adapters.obj(TypedFragmentAdapter, buffered = true)).fromJson(reader, customScalarAdapters)
                5 -> video = Adapters.nullable(Adapters.obj(IdDurationAdapter8)).fromJson(reader, customScalarAdapters)
                6 -> ageRating = Adapters.nullable(Adapters.obj(AgeRatingRefAdapter, buffered = true)).fromJson(reader, customScalarAdapters)
                // brands uses a non-nullable list adapter with nullable entries. The list itself
                // is required, but null entries inside it are kept, so [b1, null] yields a
                // two-element list.
                7 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(TitlePathAdapter4))).fromJson(reader, customScalarAdapters)
                8 -> image = Adapters.nullable(Adapters.obj(ColorPaletteAdapter)).fromJson(reader, customScalarAdapters)
                9 -> titleImage = Adapters.nullable(Adapters.obj(UrlAdapter10)).fromJson(reader, customScalarAdapters)
                10 -> stillImage = Adapters.nullable(Adapters.obj(ColorPaletteWithUrlAdapter)).fromJson(reader, customScalarAdapters)
                11 -> tracking = Adapters.nullable(Adapters.obj(TrackingAdapter4, buffered = true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing required field is passed with the reader to FieldErrors.missingField instead
        // of building an OnExtra with nulls. Nullable fields that never appeared stay null.
        return PlayerMetadataByAssetIdQuery.OnExtra(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            id = id ?: FieldErrors.missingField(reader, "id"),
            title = title ?: FieldErrors.missingField(reader, "title"),
            type = type,
            parent = parent,
            video = video,
            ageRating = ageRating,
            brands = brands ?: FieldErrors.missingField(reader, "brands"),
            image = image,
            titleImage = titleImage,
            stillImage = stillImage,
            tracking = tracking,
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: PlayerMetadataByAssetIdQuery.OnExtra
    ) {
        // Only name/value pairs are written here, with no beginObject or endObject, so the caller
        // must already have opened the enclosing object and must close it afterwards.
        writer.name("__typename")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("type")
        Adapters.nullable(ExtraTypeAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.name("parent")
        Adapters.nullable(Adapters.obj(TypedFragmentAdapter, buffered = true)).toJson(writer, customScalarAdapters, value.parent)
        writer.name("video")
        Adapters.nullable(Adapters.obj(IdDurationAdapter8)).toJson(writer, customScalarAdapters, value.video)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(AgeRatingRefAdapter, buffered = true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("brands")
        Adapters.list(Adapters.nullable(Adapters.obj(TitlePathAdapter4))).toJson(writer, customScalarAdapters, value.brands)
        writer.name("image")
        Adapters.nullable(Adapters.obj(ColorPaletteAdapter)).toJson(writer, customScalarAdapters, value.image)
        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(UrlAdapter10)).toJson(writer, customScalarAdapters, value.titleImage)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(ColorPaletteWithUrlAdapter)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TrackingAdapter4, buffered = true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}

/*
 * Converts OnClip, the clip branch of PlayerMetadataByAssetIdQuery, between JSON and its model,
 * covering ids, title, video, age rating, brands, images and tracking. fromJson reads keys in any
 * order into locals, dispatching by each key's index in RESPONSE_NAMES to a nested adapter, such
 * as ImageColorsAdapter for stillImage. It then checks the four required fields. toJson writes
 * every key in RESPONSE_NAMES order, each with the same adapter chain used for reading, so the two
 * directions stay symmetric.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object TitleDetailsAdapter : Adapter<PlayerMetadataByAssetIdQuery.OnClip> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayerMetadataByAssetIdQuery.OnClip {
        // Only __typename, id, title and brands are required; the other six are read through
        // nullable wrappers and may end up null.
        var _typename: String? = null
        var _id: String? = null
        var _title: String? = null
        var _video: PlayerMetadataByAssetIdQuery.Video? = null
        var _ageRating: PlayerMetadataByAssetIdQuery.AgeRating? = null
        var _brands: List<PlayerMetadataByAssetIdQuery.Brand?>? = null
        var _image: PlayerMetadataByAssetIdQuery.Image? = null
        var _titleImage: PlayerMetadataByAssetIdQuery.TitleImage? = null
        var _stillImage: PlayerMetadataByAssetIdQuery.StillImage? = null
        var _tracking: PlayerMetadataByAssetIdQuery.Tracking? = null

        loop@while (true) {
            // The index is the position in RESPONSE_NAMES, so that list and these branches must
            // change together.
            val index = reader.selectName(RESPONSE_NAMES)
            when (index) {
                0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _video =
                    Adapters.nullable(Adapters.obj(IdDurationAdapter3))
                        .fromJson(reader, customScalarAdapters)
                4 -> _ageRating =
                    Adapters.nullable(Adapters.obj(AgeRatingAdapter9, true))
                        .fromJson(reader, customScalarAdapters)
                // Brands is a required list whose elements may be null; for example, [A, null, B]
                // is read as three entries and later reduced to [A, B].
                5 -> _brands =
                    Adapters.list(Adapters.nullable(Adapters.obj(TitlePathAdapter5)))
                        .fromJson(reader, customScalarAdapters)
                6 -> _image =
                    Adapters.nullable(Adapters.obj(ColorPairAdapter))
                        .fromJson(reader, customScalarAdapters)
                7 -> _titleImage =
                    Adapters.nullable(Adapters.obj(UrlAdapter12))
                        .fromJson(reader, customScalarAdapters)
                // The still image goes through ImageColorsAdapter, which requires url and both
                // colors whenever the object is present.
                8 -> _stillImage =
                    Adapters.nullable(Adapters.obj(ImageColorsAdapter))
                        .fromJson(reader, customScalarAdapters)
                9 -> _tracking =
                    Adapters.nullable(Adapters.obj(TrackingAdapter11, true))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Assertions.missingField never returns normally, and that is what lets the locals be used
        // as non-null below; the _brands.filterNotNull call would not compile otherwise.
        if (_typename == null) {
            Assertions.missingField(reader, "__typename")
        }
        if (_id == null) {
            Assertions.missingField(reader, "id")
        }
        if (_title == null) {
            Assertions.missingField(reader, "title")
        }
        if (_brands == null) {
            Assertions.missingField(reader, "brands")
        }
        // Null brand entries are dropped here, so the model's list can be shorter than the JSON
        // array, and writing it back does not restore the removed nulls.
        return PlayerMetadataByAssetIdQuery.OnClip(
            __typename = _typename,
            id = _id,
            title = _title,
            video = _video,
            ageRating = _ageRating,
            brands = _brands.filterNotNull(),
            image = _image,
            titleImage = _titleImage,
            stillImage = _stillImage,
            tracking = _tracking
        )
    }

    /**
     * No object is opened or closed here; keys are written into whatever object the caller has
     * begun, in the fixed RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.OnClip) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("video")
        Adapters.nullable(Adapters.obj(IdDurationAdapter3))
            .toJson(writer, customScalarAdapters, value.video)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(AgeRatingAdapter9, true))
            .toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("brands")
        Adapters.list(Adapters.nullable(Adapters.obj(TitlePathAdapter5)))
            .toJson(writer, customScalarAdapters, value.brands)
        writer.name("image")
        Adapters.nullable(Adapters.obj(ColorPairAdapter))
            .toJson(writer, customScalarAdapters, value.image)
        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(UrlAdapter12))
            .toJson(writer, customScalarAdapters, value.titleImage)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(ImageColorsAdapter))
            .toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TrackingAdapter11, true))
            .toJson(writer, customScalarAdapters, value.tracking)
    }

    /**
     * There are ten selected keys, and their order fixes the indices used by fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename","id","title","video","ageRating","brands","image","titleImage","stillImage","tracking")
}

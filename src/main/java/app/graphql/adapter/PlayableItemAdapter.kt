/*
 * Converts the OnMovie shape of PlayerMetadataByAssetIdQuery to and from JSON, field by field.
 * fromJson loops over selectName and hands each of the fourteen keys to its own nested adapter
 * chain. It then builds OnMovie, failing through FieldErrors.missingField when any of __typename,
 * id, title, brands or features is absent. toJson writes the same keys in the same order with the
 * identical chain per key, so each chain must stay the same in both methods.
 */
package app.graphql.adapter

import app.adapters.EnumValueTwoAdapter
import app.graphql.FeatureType
import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object PlayableItemAdapter : Adapter<PlayerMetadataByAssetIdQuery.OnMovie> {

    /**
     * The index in this list is what the when in fromJson matches on: __typename is 0 and features
     * is 13. Adding a key means adding a local, a branch with the next index, a constructor
     * argument and a name/value pair in toJson.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "resumePosition",
        "title",
        "video",
        "tracking",
        "cast",
        "ageRating",
        "image",
        "titleImage",
        "stillImage",
        "brands",
        "productPlacement",
        "features"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.OnMovie {
        // Every local starts as null so that absence can be detected after the loop. Required
        // fields are checked only when OnMovie is built.
        var typename: String? = null
        var id: String? = null
        var resumePosition: PlayerMetadataByAssetIdQuery.ResumePosition2? = null
        var title: String? = null
        var video: PlayerMetadataByAssetIdQuery.Video4? = null
        var tracking: PlayerMetadataByAssetIdQuery.Tracking4? = null
        var cast: List<PlayerMetadataByAssetIdQuery.Cast2?>? = null

        var ageRating: PlayerMetadataByAssetIdQuery.AgeRating4? = null
        var image: PlayerMetadataByAssetIdQuery.Image2? = null
        var titleImage: PlayerMetadataByAssetIdQuery.TitleImage2? = null
        var stillImage: PlayerMetadataByAssetIdQuery.StillImage4? = null
        var brands: List<PlayerMetadataByAssetIdQuery.Brand2?>? = null
        var productPlacement: Boolean? = null
        var features: List<FeatureType?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The true passed to obj appears only for resumePosition, tracking and ageRating.
                // toJson passes the same flag for each of these, and the two sides should stay
                // matched.
                2 -> resumePosition = Adapters.nullable(Adapters.obj(ResumePositionAdapter3, true))
                    .fromJson(reader, customScalarAdapters)
                3 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // video, image, titleImage and stillImage are optional objects, read without that
                // flag.
                4 -> video = Adapters.nullable(Adapters.obj(DurationItemAdapter))
                    .fromJson(reader, customScalarAdapters)
                5 -> tracking = Adapters.nullable(Adapters.obj(TrackingAdapter7, true))
                    .fromJson(reader, customScalarAdapters)
                // cast may be null as a whole and may also hold null entries, so it is wrapped in
                // nullable at both levels.
                6 -> cast = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameOnlyAdapter))))
                    .fromJson(reader, customScalarAdapters)
                7 -> ageRating = Adapters.nullable(Adapters.obj(TypedAgeRatingAdapter, true))
                    .fromJson(reader, customScalarAdapters)
                8 -> image = Adapters.nullable(Adapters.obj(VibrantColorAdapter3))
                    .fromJson(reader, customScalarAdapters)
                9 -> titleImage = Adapters.nullable(Adapters.obj(UrlResponseAdapter))
                    .fromJson(reader, customScalarAdapters)
                10 -> stillImage = Adapters.nullable(Adapters.obj(UrlValueAdapter))
                    .fromJson(reader, customScalarAdapters)
                // brands and features have no outer nullable, unlike cast. The lists themselves
                // are required and only their entries may be null, and an absent key fails after
                // the loop.
                11 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(TitleLogoAdapter)))
                    .fromJson(reader, customScalarAdapters)
                12 -> productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Entries are enum values read through EnumValueTwoAdapter; a null entry stays
                // null in the list.
                13 -> features = Adapters.list(Adapters.nullable(EnumValueTwoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Arguments are evaluated top to bottom, so when both brands and features are missing, the
        // error names brands first.
        return PlayerMetadataByAssetIdQuery.OnMovie(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            id = id ?: FieldErrors.missingField(reader, "id"),
            resumePosition = resumePosition,
            title = title ?: FieldErrors.missingField(reader, "title"),
            video = video,
            tracking = tracking,
            cast = cast,
            ageRating = ageRating,
            image = image,
            titleImage = titleImage,
            stillImage = stillImage,
            brands = brands ?: FieldErrors.missingField(reader, "brands"),
            productPlacement = productPlacement,
            features = features ?: FieldErrors.missingField(reader, "features")
        )
    }

    /**
     * Mirrors fromJson key for key. writer.name is called for every key, so each key appears in
     * the output even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.OnMovie) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("resumePosition")
        Adapters.nullable(Adapters.obj(ResumePositionAdapter3, true))
            .toJson(writer, customScalarAdapters, value.resumePosition)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("video")
        Adapters.nullable(Adapters.obj(DurationItemAdapter))
            .toJson(writer, customScalarAdapters, value.video)
        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TrackingAdapter7, true))
            .toJson(writer, customScalarAdapters, value.tracking)
        writer.name("cast")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameOnlyAdapter))))
            .toJson(writer, customScalarAdapters, value.cast)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(TypedAgeRatingAdapter, true))
            .toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("image")
        Adapters.nullable(Adapters.obj(VibrantColorAdapter3))
            .toJson(writer, customScalarAdapters, value.image)
        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(UrlResponseAdapter))
            .toJson(writer, customScalarAdapters, value.titleImage)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(UrlValueAdapter))
            .toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("brands")
        Adapters.list(Adapters.nullable(Adapters.obj(TitleLogoAdapter)))
            .toJson(writer, customScalarAdapters, value.brands)
        writer.name("productPlacement")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
        writer.name("features")
        Adapters.list(Adapters.nullable(EnumValueTwoAdapter))
            .toJson(writer, customScalarAdapters, value.features)
    }
}

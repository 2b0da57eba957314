/*
 * Converts the next-episode object of a player metadata response between JSON and NextEpisode.
 * fromJson reads each known field into a nullable local, then builds the result and asserts the
 * four required fields. toJson writes all 14 names in the order of RESPONSE_NAMES. Nested objects
 * and lists go through Adapters.obj, nullable and list wrappers around the per-type adapters, and
 * the same wrapper chain appears in both directions for each field.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.*
import app.graphql.LicenseType
import app.adapters.LicenseTypeAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object MovieDetailsAdapter : Adapter<NextEpisode> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NextEpisode {
        // Each local stays null until its name is read; a repeated name overwrites the earlier
        // value.
        var _typename: String? = null
        var _id: String? = null
        var _number: Int? = null
        var _title: String? = null
        var _productPlacement: Boolean? = null
        var _ageRating: AgeRating3? = null
        var _resumePosition: ResumePosition1? = null
        var _season: Season1? = null
        var _video: Video3? = null
        var _tracking: Tracking3? = null
        var _licenseTypes: List<LicenseType?>? = null
        var _series: Series1? = null
        var _stillImage: StillImage3? = null
        var _cast: List<Cast?>? = null

        while (true) {
            // Each branch index is the position of the field's name in RESPONSE_NAMES. For
            // example, "licenseTypes" is at index 10, so branch 10 reads it; adding a field means
            // adding its name and a branch with the matching index.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // number and productPlacement use nullable adapters, so a JSON null is accepted
                // for them.
                2 -> _number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _productPlacement = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Adapters.obj is given true here and for resumePosition, tracking and series, but
                // not for season, video, stillImage or cast.
                5 -> _ageRating = Adapters.nullable(Adapters.obj(AgeRatingAdapter7, true)).fromJson(reader, customScalarAdapters)
                6 -> _resumePosition = Adapters.nullable(Adapters.obj(ResumePositionAdapter2, true)).fromJson(reader, customScalarAdapters)
                7 -> _season = Adapters.nullable(Adapters.obj(IdTitleNumberAdapter)).fromJson(reader, customScalarAdapters)
                8 -> _video = Adapters.nullable(Adapters.obj(IdDurationAdapter9)).fromJson(reader, customScalarAdapters)
                9 -> _tracking = Adapters.nullable(Adapters.obj(TrackingAdapter6, true)).fromJson(reader, customScalarAdapters)
                // licenseTypes is a required list whose elements may each be null; the outer list
                // has no nullable wrapper.
                10 -> _licenseTypes = Adapters.list(Adapters.nullable(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
                11 -> _series = Adapters.nullable(Adapters.obj(TypedPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
                12 -> _stillImage = Adapters.nullable(Adapters.obj(UrlAdapter4)).fromJson(reader, customScalarAdapters)
                // cast is nullable both as a list and per element, so a null list and null entries
                // are both accepted.
                13 -> _cast = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameAdapter6)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are positional, so their order must follow NextEpisode's constructor. Only
        // __typename, id, title and licenseTypes are checked with Assertions.missingField; the
        // others pass through as null when absent.
        return NextEpisode(
            _typename ?: Assertions.missingField(reader, "__typename"),
            _id ?: Assertions.missingField(reader, "id"),
            _number,
            _title ?: Assertions.missingField(reader, "title"),
            _productPlacement,
            _ageRating,
            _resumePosition,
            _season,
            _video,
            _tracking,
            _licenseTypes ?: Assertions.missingField(reader, "licenseTypes"),
            _series,
            _stillImage,
            _cast,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NextEpisode,
    ) {
        // Every name is written whatever its value, so the output always carries all 14 keys; null
        // values go through the same nullable adapters used for reading.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("number")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("productPlacement")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(AgeRatingAdapter7, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("resumePosition")
        Adapters.nullable(Adapters.obj(ResumePositionAdapter2, true)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.name("season")
        Adapters.nullable(Adapters.obj(IdTitleNumberAdapter)).toJson(writer, customScalarAdapters, value.season)
        writer.name("video")
        Adapters.nullable(Adapters.obj(IdDurationAdapter9)).toJson(writer, customScalarAdapters, value.video)
        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TrackingAdapter6, true)).toJson(writer, customScalarAdapters, value.tracking)
        writer.name("licenseTypes")
        Adapters.list(Adapters.nullable(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.name("series")
        Adapters.nullable(Adapters.obj(TypedPayloadAdapter, true)).toJson(writer, customScalarAdapters, value.series)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(UrlAdapter4)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("cast")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameAdapter6)))).toJson(writer, customScalarAdapters, value.cast)
    }

    /**
     * The order of this list fixes the indices returned by selectName and matched by the when
     * branches above.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "id",
            "number",
            "title",
            "productPlacement",
            "ageRating",
            "resumePosition",
            "season",
            "video",
            "tracking",
            "licenseTypes",
            "series",
            "stillImage",
            "cast",
        )
}

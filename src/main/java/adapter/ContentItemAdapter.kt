/*
 * Maps a ContentItem to and from a JSON object of nine fields. Strings use the string adapters,
 * and sub-objects use nested adapters wrapped in obj and nullable. fromJson gathers each field
 * into a local variable as the reader moves through the object, then enforces the required fields
 * and builds the result. toJson writes all nine names in RESPONSE_NAMES order, null values
 * included, inside an object that the caller opens and closes.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter2

object ContentItemAdapter : Adapter<ContentItem> {
    /**
     * Unlike ContentDetailAdapter, ageRating comes before image here. The index of each name must
     * match its branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "path",
        "id",
        "ageRating",
        "image",
        "titleImage",
        "stillImage",
        "title",
        "tracking",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItem {
        var typename: String? = null
        var path: String? = null
        var id: String? = null
        var ageRating: Branding.AgeRatingRef? = null
        var image: ColorTrackingModel.AccentVibrantOrderData? = null
        var titleImage: Branding.Banner? = null
        var stillImage: MediaItemEpisode.Colors? = null
        var title: String? = null
        var tracking: ColorTrackingModel.TypenameTrackingOrderData? = null
        // The loop stops once selectName returns a value with no branch, and a repeated key keeps
        // its last value. Absent fields are only noticed after the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj gets true for ageRating and tracking and false for every other object.
                // toJson uses the same wrappers, so both directions agree.
                3 -> ageRating = nullable(obj(AgeRatingRefAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> image = nullable(obj(AccentVibrantOrderAdapter, false)).fromJson(reader, customScalarAdapters)
                5 -> titleImage = nullable(obj(BannerAdapter, false)).fromJson(reader, customScalarAdapters)
                6 -> stillImage = nullable(obj(ColorsAdapter, false)).fromJson(reader, customScalarAdapters)
                7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> tracking = nullable(obj(TypenameTrackingOrderAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename, id and title must be present and are checked in that order, so an object
        // holding only __typename reports id. path and the nested objects may stay null.
        return ContentItem(
            typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            path = path,
            id = id ?: FieldErrors.missingField(reader, "id"),
            ageRating = ageRating,
            image = image,
            titleImage = titleImage,
            stillImage = stillImage,
            title = title ?: FieldErrors.missingField(reader, "title"),
            tracking = tracking,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ContentItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("ageRating")
        nullable(obj(AgeRatingRefAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)

        writer.name("image")
        nullable(obj(AccentVibrantOrderAdapter, false)).toJson(writer, customScalarAdapters, value.image)

        writer.name("titleImage")
        nullable(obj(BannerAdapter, false)).toJson(writer, customScalarAdapters, value.titleImage)

        writer.name("stillImage")
        nullable(obj(ColorsAdapter, false)).toJson(writer, customScalarAdapters, value.stillImage)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("tracking")
        nullable(obj(TypenameTrackingOrderAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}

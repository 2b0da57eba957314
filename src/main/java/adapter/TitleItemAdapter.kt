/*
 * Converts a title item that carries a __typename into Branding.TitleItem and back. fromJson maps
 * each key through TITLE_ITEM_FIELDS to a nested adapter and then insists on __typename, id and
 * title. path, the three image objects, ageRating, tracking and cast may be missing or null.
 * toJson writes all ten keys in list order with the same adapters, so a value that is read and
 * written again keeps its shape.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter2

object TitleItemAdapter : Adapter<Branding.TitleItem> {
    /**
     * Each name's position is the index matched in fromJson, from 0 for __typename to 9 for cast;
     * the JSON key __typename is stored as typename.
     */
    private val TITLE_ITEM_FIELDS = listOf("__typename", "path", "id", "image", "ageRating", "titleImage", "stillImage", "title", "tracking", "cast")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.TitleItem {
        var typename: String? = null
        var path: String? = null
        var id: String? = null
        var image: Branding.Colors? = null
        var ageRating: Branding.Typed? = null
        var titleImage: AdEventController.UrlCarrier? = null
        var stillImage: Branding.ImageUrl? = null
        var title: String? = null
        var tracking: ColorTrackingModel.TypenameTrackingData? = null
        var cast: List<MediaItemEpisode.TitleName?>? = null

        while (true) {
            when (reader.selectName(TITLE_ITEM_FIELDS)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // path uses NullableStringAdapter, so a JSON null is accepted, whereas typename,
                // id and title use StringAdapter and are required below.
                1 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = Adapters.nullable(Adapters.obj(ColorsAdapter2)).fromJson(reader, customScalarAdapters)
                // ageRating and tracking (index 8) build their object adapters with obj's second
                // argument set to true, and the write side does the same.
                4 -> ageRating = Adapters.nullable(Adapters.obj(TypenameAgeRatingAdapter2, true)).fromJson(reader, customScalarAdapters)
                5 -> titleImage = Adapters.nullable(Adapters.obj(UrlCarrierAdapter)).fromJson(reader, customScalarAdapters)
                6 -> stillImage = Adapters.nullable(Adapters.obj(ImageUrlAdapter)).fromJson(reader, customScalarAdapters)
                7 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> tracking = Adapters.nullable(Adapters.obj(TypenameTrackingAdapter, true)).fromJson(reader, customScalarAdapters)
                // cast is nullable at two levels: the whole list may be null, and so may each
                // entry, so [{...}, null] keeps two elements.
                9 -> cast = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TitleNameAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only these three are checked; a missing path or image simply stays null in the result.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        // Unlike the genres list in TitleDetailsAdapter3, no elements are filtered here, so cast
        // reaches Branding.TitleItem exactly as read.
        return Branding.TitleItem(
            typename = typename,
            path = path,
            id = id,
            image = image,
            ageRating = ageRating,
            titleImage = titleImage,
            stillImage = stillImage,
            title = title,
            tracking = tracking,
            cast = cast,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Branding.TitleItem) {
        // Every key is written, so absent optional values appear as explicit nulls in the output.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("path")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("image")
        Adapters.nullable(Adapters.obj(ColorsAdapter2)).toJson(writer, customScalarAdapters, value.image)

        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(TypenameAgeRatingAdapter2, true)).toJson(writer, customScalarAdapters, value.ageRating)

        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(UrlCarrierAdapter)).toJson(writer, customScalarAdapters, value.titleImage)

        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(ImageUrlAdapter)).toJson(writer, customScalarAdapters, value.stillImage)

        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TypenameTrackingAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)

        writer.name("cast")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TitleNameAdapter)))).toJson(writer, customScalarAdapters, value.cast)
    }
}

/*
 * Maps a Movie to and from a JSON object with ten fields. Strings go through the string adapters,
 * and nested objects go through other adapters wrapped in obj, nullable and list. fromJson
 * collects each field into a local variable as the reader walks the object, then checks the
 * required fields and builds the Movie. toJson writes the same ten names in RESPONSE_NAMES order,
 * writing every name even when its value is null. It never opens or closes the object itself, so
 * the surrounding object belongs to the caller.
 */
package adapter

import adapter.AdLayoutContent.NameBox
import adapter.ColorUrlModel.AccentVibrantNestedData
import adapter.ContentDetails.LinkUrl
import adapter.ExtraItemParent.Trailer
import adapter.ExtraItemParent.TypenameWithAgeRating
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.list
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter2

object ContentDetailAdapter : Adapter<Movie> {
    /**
     * The position of each name here is the index matched in fromJson, so reordering this list
     * means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "path",
        "id",
        "image",
        "ageRating",
        "titleImage",
        "stillImage",
        "title",
        "tracking",
        "cast",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Movie {
        var typename: String? = null
        var path: String? = null
        var id: String? = null
        var image: AccentVibrantNestedData? = null
        var ageRating: TypenameWithAgeRating? = null
        var titleImage: Trailer? = null
        var stillImage: LinkUrl? = null
        var title: String? = null
        var tracking: AdLayoutContent.Tracking? = null
        var cast: List<NameBox?>? = null
        // Reading ends at the first selectName result that matches no branch, and a key seen twice
        // keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The second argument to obj is true only for ageRating and tracking. toJson
                // passes the same flags, and the two directions should stay matched.
                3 -> image = nullable(obj(AccentVibrantNestedAdapter, false)).fromJson(reader, customScalarAdapters)
                4 -> ageRating = nullable(obj(TypenameWithAgeRatingAdapter, true)).fromJson(reader, customScalarAdapters)
                5 -> titleImage = nullable(obj(TrailerAdapter, false)).fromJson(reader, customScalarAdapters)
                6 -> stillImage = nullable(obj(LinkUrlAdapter, false)).fromJson(reader, customScalarAdapters)
                7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> tracking = nullable(obj(TrackingFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                // Both the list and its entries may be null, so [null, {...}] gives a two-entry
                // list whose first entry is null.
                9 -> cast = nullable(list(nullable(obj(NameBoxAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only __typename, id and title are required. The arguments are checked in order, so an
        // object missing both __typename and id reports __typename.
        return Movie(
            typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            path = path,
            id = id ?: FieldErrors.missingField(reader, "id"),
            image = image,
            ageRating = ageRating,
            titleImage = titleImage,
            stillImage = stillImage,
            title = title ?: FieldErrors.missingField(reader, "title"),
            tracking = tracking,
            cast = cast,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Movie) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("image")
        nullable(obj(AccentVibrantNestedAdapter, false)).toJson(writer, customScalarAdapters, value.image)

        writer.name("ageRating")
        nullable(obj(TypenameWithAgeRatingAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)

        writer.name("titleImage")
        nullable(obj(TrailerAdapter, false)).toJson(writer, customScalarAdapters, value.titleImage)

        writer.name("stillImage")
        nullable(obj(LinkUrlAdapter, false)).toJson(writer, customScalarAdapters, value.stillImage)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("tracking")
        nullable(obj(TrackingFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)

        writer.name("cast")
        nullable(list(nullable(obj(NameBoxAdapter, false)))).toJson(writer, customScalarAdapters, value.cast)
    }
}

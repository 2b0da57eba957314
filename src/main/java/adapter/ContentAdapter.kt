/*
 * Reads and writes ExtraItemParent.Series, a ten-field object, and hands each nested object or
 * list to its own adapter, such as AccentColorAdapter2, PosterAdapter or NameAdapter4. fromJson
 * fills one local per RESPONSE_NAMES entry in whatever order the keys arrive, then builds the
 * Series after the loop. toJson writes the same ten names in fixed list order and uses the same
 * adapter chain for each field as fromJson.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object ContentAdapter : Adapter<ExtraItemParent.Series> {
    /**
     * Each position in this list is a branch number in fromJson's when, so reordering or inserting
     * a name shifts every later index and the branches must be changed to match.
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
        "genres",
        "cast",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExtraItemParent.Series {
        // Every local starts as null, so after the loop a null means the field never received a
        // value; if a name appears twice, the later value overwrites the earlier one.
        var typename: String? = null
        var path: String? = null
        var id: String? = null
        var image: ColorUrlModel.AccentColorData? = null
        var ageRating: ExtraItemParent.AgeRatingHolder? = null
        var titleImage: ExtraItemParent.Poster? = null
        var stillImage: ContentDetails.ThumbnailUrl? = null
        var title: String? = null
        var genres: List<ExtraItemParent.Name?>? = null
        var cast: List<AdLayoutContent.NameHolder?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // path is the only string here read through NullableStringAdapter and is not
                // checked after the loop, so it may end up null.
                1 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = Adapters.nullable(
                    Adapters.obj(AccentColorAdapter2, false),
                ).fromJson(reader, customScalarAdapters)
                // ageRating is the only object here passed to Adapters.obj with true as its second
                // argument, and toJson passes the same flag.
                4 -> ageRating =
                    Adapters.nullable(
                        Adapters.obj(
                            AgeRatingHolderAdapter,
                            true,
                        ),
                    )
                        .fromJson(reader, customScalarAdapters)
                5 -> titleImage = Adapters.nullable(Adapters.obj(PosterAdapter, false)).fromJson(
                    reader,
                    customScalarAdapters,
                )
                6 -> stillImage = Adapters.nullable(Adapters.obj(ThumbnailUrlAdapter, false)).fromJson(
                    reader,
                    customScalarAdapters,
                )
                7 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // genres is a required list whose entries may be null, while cast below is an
                // optional list of optional entries; [null] is a valid genres value, but a missing
                // genres key reaches Assertions.missingField.
                8 -> genres =
                    Adapters.list(Adapters.nullable(Adapters.obj(NameAdapter4, false))).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                9 -> cast =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(NameHolderAdapter2, false),
                            ),
                        ),
                    ).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }
        // Only typename, id, title and genres are checked for absence; input with just those four,
        // for example id "1", title "A" and genres [], gives a Series whose other six fields are
        // null.
        return ExtraItemParent.Series(
            typename = typename ?: Assertions.missingField(reader, "__typename"),
            path = path,
            id = id ?: Assertions.missingField(reader, "id"),
            image = image,
            ageRating = ageRating,
            titleImage = titleImage,
            stillImage = stillImage,
            title = title ?: Assertions.missingField(reader, "title"),
            genres = genres ?: Assertions.missingField(reader, "genres"),
            cast = cast,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExtraItemParent.Series,
    ) {
        // Every field is written in RESPONSE_NAMES order, including optional fields that are null;
        // no object is begun or ended here, so the caller provides the enclosing object.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("path")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        Adapters.nullable(Adapters.obj(AccentColorAdapter2, false))
            .toJson(writer, customScalarAdapters, value.image)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(AgeRatingHolderAdapter, true))
            .toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(PosterAdapter, false))
            .toJson(writer, customScalarAdapters, value.titleImage)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(ThumbnailUrlAdapter, false))
            .toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("genres")
        Adapters.list(Adapters.nullable(Adapters.obj(NameAdapter4, false)))
            .toJson(writer, customScalarAdapters, value.genres)
        writer.name("cast")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameHolderAdapter2, false))))
            .toJson(writer, customScalarAdapters, value.cast)
    }
}

/*
 * Converts Branding.Short, a seven-field object, to and from JSON by sending each nested field to
 * its own adapter, such as VibrantOnlyAdapter, HeroAdapter, UrlOnlyAdapter2 and NameOnlyAdapter.
 * fromJson stores whichever fields arrive, in any order, then builds Short and requires only id
 * and title. toJson writes all seven names in RESPONSE_NAMES order. There is no genres entry, so
 * cast sits at index 6 here.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object TitleSummaryAdapter2 : Adapter<Branding.Short> {
    /**
     * The when in fromJson uses these positions, 0 for id up to 6 for cast, so the list and the
     * branches must change together.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "image",
        "ageRating",
        "titleImage",
        "stillImage",
        "title",
        "cast",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Branding.Short {
        var id: String? = null
        var image: ColorTrackingModel.VibrantOnlyData? = null
        // ageRating goes through FragmentWithAgeRatingAdapter with true as the Adapters.obj flag;
        // it is the only object field here set that way, and toJson uses the same flag.
        var ageRating: Branding.Fragment? = null
        var titleImage: Branding.Hero? = null
        var stillImage: MediaItemEpisode.UrlOnly? = null
        var title: String? = null
        var cast: List<MediaItemEpisode.GenreList?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = Adapters.nullable(
                    Adapters.obj(VibrantOnlyAdapter, false),
                ).fromJson(reader, customScalarAdapters)
                2 -> ageRating =
                    Adapters.nullable(
                        Adapters.obj(
                            FragmentWithAgeRatingAdapter,
                            true,
                        ),
                    )
                        .fromJson(reader, customScalarAdapters)
                3 -> titleImage = Adapters.nullable(Adapters.obj(HeroAdapter, false)).fromJson(
                    reader,
                    customScalarAdapters,
                )
                4 -> stillImage = Adapters.nullable(Adapters.obj(UrlOnlyAdapter2, false)).fromJson(
                    reader,
                    customScalarAdapters,
                )
                5 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // cast is optional at both levels: a missing cast, a null cast and a list with
                // null entries such as [null] are all accepted without a presence check.
                6 -> cast =
                    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameOnlyAdapter, false))))
                        .fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // With only id "7" and title "T" in the input, the result has id and title set, and image,
        // ageRating, titleImage, stillImage and cast are all null.
        return Branding.Short(
            id = id ?: Assertions.missingField(reader, "id"),
            image = image,
            ageRating = ageRating,
            titleImage = titleImage,
            stillImage = stillImage,
            title = title ?: Assertions.missingField(reader, "title"),
            cast = cast,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Branding.Short,
    ) {
        // Keys are written in RESPONSE_NAMES order, not in the order they were read, so a read
        // followed by a write can reorder them.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        Adapters.nullable(Adapters.obj(VibrantOnlyAdapter, false))
            .toJson(writer, customScalarAdapters, value.image)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(FragmentWithAgeRatingAdapter, true))
            .toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(HeroAdapter, false))
            .toJson(writer, customScalarAdapters, value.titleImage)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(UrlOnlyAdapter2, false))
            .toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("cast")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameOnlyAdapter, false))))
            .toJson(writer, customScalarAdapters, value.cast)
    }
}

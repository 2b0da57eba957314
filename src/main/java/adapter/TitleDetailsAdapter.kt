/*
 * Reads and writes Branding.Details, an eight-field object whose nested parts go through per-field
 * adapters such as VibrantColorAdapter3, UrlWrapperAdapter2, UrlWrapperAdapter3,
 * NameCarrierPlainAdapter and NameAdapter3. fromJson collects fields by their index in
 * RESPONSE_NAMES in any arrival order, then builds Details and checks id, title and genres for
 * presence. toJson writes the same eight names in list order with the same adapter chains. There
 * are no __typename or path entries, so the indexes differ from ContentAdapter's even where the
 * names are the same.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object TitleDetailsAdapter : Adapter<Branding.Details> {
    /**
     * Index 0 is id and index 7 is cast; the when branches in fromJson depend on this exact order.
     */
    private val RESPONSE_NAMES =
        listOf("id", "image", "ageRating", "titleImage", "stillImage", "title", "genres", "cast")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Branding.Details {
        var id: String? = null
        var image: Branding.VibrantColor? = null
        // ageRating is parsed through TypenameFragmentAdapter, the only field wrapped with true in
        // Adapters.obj, and both fromJson and toJson use that flag.
        var ageRating: TypenameFragment? = null
        var titleImage: AdEventController.UrlWrapper? = null
        var stillImage: Branding.UrlWrapper? = null
        var title: String? = null
        var genres: List<AdEventController.NameCarrierPlain?>? = null
        var cast: List<Branding.Name?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> image = Adapters.nullable(
                    Adapters.obj(VibrantColorAdapter3, false),
                ).fromJson(reader, customScalarAdapters)
                2 -> ageRating =
                    Adapters.nullable(
                        Adapters.obj(
                            TypenameFragmentAdapter,
                            true,
                        ),
                    )
                        .fromJson(reader, customScalarAdapters)
                // titleImage and stillImage use different adapters, UrlWrapperAdapter3 and
                // UrlWrapperAdapter2, which match their different declared types.
                3 -> titleImage = Adapters.nullable(Adapters.obj(UrlWrapperAdapter3, false)).fromJson(
                    reader,
                    customScalarAdapters,
                )
                4 -> stillImage = Adapters.nullable(Adapters.obj(UrlWrapperAdapter2, false)).fromJson(
                    reader,
                    customScalarAdapters,
                )
                5 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // genres must be present as a list but its entries may be null, whereas cast may
                // itself be null; genres [null] is accepted, while leaving out genres ends in
                // Assertions.missingField.
                6 -> genres =
                    Adapters.list(Adapters.nullable(Adapters.obj(NameCarrierPlainAdapter, false))).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                7 -> cast =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(NameAdapter3, false),
                            ),
                        ),
                    ).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }
        return Branding.Details(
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
        value: Branding.Details,
    ) {
        // Nullable fields are still written by name, so a Details whose image is null produces
        // image: null rather than leaving the key out.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("image")
        Adapters.nullable(Adapters.obj(VibrantColorAdapter3, false))
            .toJson(writer, customScalarAdapters, value.image)
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(TypenameFragmentAdapter, true))
            .toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(UrlWrapperAdapter3, false))
            .toJson(writer, customScalarAdapters, value.titleImage)
        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(UrlWrapperAdapter2, false))
            .toJson(writer, customScalarAdapters, value.stillImage)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("genres")
        Adapters.list(Adapters.nullable(Adapters.obj(NameCarrierPlainAdapter, false)))
            .toJson(writer, customScalarAdapters, value.genres)
        writer.name("cast")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(NameAdapter3, false))))
            .toJson(writer, customScalarAdapters, value.cast)
    }
}

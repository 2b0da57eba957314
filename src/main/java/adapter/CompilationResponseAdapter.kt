/*
 * Converts a compilation object between JSON and CompilationData.Compilation2. fromJson reads
 * fields into nine local variables by dispatching on the index reader.b2 returns for
 * RESPONSE_NAMES. It then checks four of them for null before building the result. Nested objects
 * go through their own adapters (AccentVibrantAdapter, AgeRatingTypedAdapter, UrlHolderAdapter2,
 * PosterUrlAdapter, NameBoxPlainAdapter) wrapped by pb.b_2 helpers. toJson writes every field in
 * list order using the same wrapper chains.
 */
package adapter

object CompilationResponseAdapter : pb.a_2<CompilationData.Compilation2> {
    private val RESPONSE_NAMES = listOf(
        "__typename", "path", "id", "image",
        "ageRating", "titleImage", "stillImage", "title", "genres"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): CompilationData.Compilation2 {
        var typename: String? = null
        var path: String? = null
        var id: String? = null
        var image: ColorTrackingModel.AccentVibrantData? = null
        var ageRating: Branding.TypedRating? = null
        var titleImage: AdEventController.UrlHolder? = null
        var stillImage: Branding.PosterUrl? = null
        var title: String? = null
        var genres: List<AdEventController.NameBoxPlain?>? = null

        while (true) {
            // The branch numbers match positions in RESPONSE_NAMES, from 0 for __typename to 8 for
            // genres, so inserting a name shifts every later branch.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
                2 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                3 -> image =
                    pb.b_2.b(pb.b_2.c(AccentVibrantAdapter))
                        .fromJson(reader, customScalarAdapters)

                // ageRating is the only field whose inner wrapper is given true, and toJson passes
                // the same flag, so the two sides must stay matched.
                4 -> ageRating = pb.b_2.b(
                    pb.b_2.c(AgeRatingTypedAdapter, true)
                ).fromJson(reader, customScalarAdapters)

                5 -> titleImage =
                    pb.b_2.b(pb.b_2.c(UrlHolderAdapter2))
                        .fromJson(reader, customScalarAdapters)

                6 -> stillImage =
                    pb.b_2.b(pb.b_2.c(PosterUrlAdapter))
                        .fromJson(reader, customScalarAdapters)

                7 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // genres is the only field with an extra outer pb.b_2.a around the usual chain,
                // and its variable holds a list of nullable NameBoxPlain items.
                8 -> genres =
                    pb.b_2.a(
                        pb.b_2.b(
                            pb.b_2.c(NameBoxPlainAdapter)
                        )
                    ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only these four are checked. path, image, ageRating, titleImage and stillImage are
        // passed on as null when the response omits them.
        if (typename == null) pb.f_2.a(reader, "__typename")
        if (id == null) pb.f_2.a(reader, "id")
        if (title == null) pb.f_2.a(reader, "title")
        if (genres == null) pb.f_2.a(reader, "genres")

        return CompilationData.Compilation2(
            typename = typename,
            path = path,
            id = id,
            image = image,
            ageRating = ageRating,
            titleImage = titleImage,
            stillImage = stillImage,
            title = title,
            genres = genres
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: CompilationData.Compilation2,
    ) {
        // Each writer.G call takes a field name and is followed by that field's value, in
        // RESPONSE_NAMES order, using the adapter chain fromJson uses for the same field. Changing
        // one side alone makes the two disagree.
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        writer.G("path")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("image")
        pb.b_2.b(pb.b_2.c(AccentVibrantAdapter))
            .toJson(writer, customScalarAdapters, value.image)
        writer.G("ageRating")
        pb.b_2.b(
            pb.b_2.c(
                AgeRatingTypedAdapter,
                true
            )
        ).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("titleImage")
        pb.b_2.b(pb.b_2.c(UrlHolderAdapter2))
            .toJson(writer, customScalarAdapters, value.titleImage)
        writer.G("stillImage")
        pb.b_2.b(pb.b_2.c(PosterUrlAdapter))
            .toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("genres")
        pb.b_2.a(
            pb.b_2.b(
                pb.b_2.c(NameBoxPlainAdapter)
            )
        ).toJson(writer, customScalarAdapters, value.genres)
    }
}

/*
 * Converts ExtraItemParent.TitleDetails to and from a response object with eight fields. Each
 * nested object goes to its own adapter, such as VibrantColorAdapter4, LogoAdapter, ArtUrlAdapter,
 * LabelAdapter or NameHolderAdapter. fromJson fills one local per field in whatever order the
 * fields arrive, then builds the result. toJson writes the eight names in list order, wrapping
 * each field's adapter in the same pb.b_2 chain that fromJson uses.
 */
package adapter

object TitleDetailsAdapter2 : pb.a_2<ExtraItemParent.TitleDetails> {
    /**
     * A name's position in this list is the index that the when branches in fromJson test.
     * Inserting or reordering names therefore means renumbering those branches, or values land in
     * the wrong locals.
     */
    private val responseNames = listOf<String>(
        "id",
        "image",
        "ageRating",
        "titleImage",
        "stillImage",
        "title",
        "genres",
        "cast",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraItemParent.TitleDetails {
        var id: String? = null
        var image: ColorUrlModel.VibrantColorData? = null
        var ageRating: ExtraItemParent.Image2? = null
        var titleImage: ExtraItemParent.Logo? = null
        var stillImage: ContentDetails.TrailerImage? = null
        var title: String? = null
        var genres: List<ExtraItemParent.Label?>? = null
        var cast: List<ContentDetails.NameHolder?>? = null
        while (true) {
            // Fields may arrive in any order. Each index 0 through 7 sets its own local, and any
            // other index ends the loop.
            when (reader.b2(responseNames)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> image = pb.b_2.b(pb.b_2.d(VibrantColorAdapter4, false, 1, null)).fromJson(reader, customScalarAdapters)
                2 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                3 -> titleImage = pb.b_2.b(pb.b_2.d(LogoAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                4 -> stillImage = pb.b_2.b(pb.b_2.d(ArtUrlAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                5 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // The genres chain lacks the outer pb.b_2.b that wraps cast's chain. Genres is
                // also the list given a fallback below, while cast may stay null.
                6 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.d(LabelAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                7 -> cast = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(NameHolderAdapter, false, 1, null)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id, title and genres get a fallback when they are unread. The five nested fields
        // keep null, so a response without image yields image = null.
        return ExtraItemParent.TitleDetails(
          id = id ?: pb.f_2.a(reader, "id"),
          image = image,
          ageRating = ageRating,
          titleImage = titleImage,
          stillImage = stillImage,
          title = title ?: pb.f_2.a(reader, "title"),
          genres = genres ?: pb.f_2.a(reader, "genres"),
          cast = cast
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: ExtraItemParent.TitleDetails
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("image")
        // The adapter chains here match those in fromJson field by field, so a changed chain must
        // be changed in both places.
        pb.b_2.b(pb.b_2.d(VibrantColorAdapter4, false, 1, null)).toJson(writer, customScalarAdapters, value.image)
        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("titleImage")
        pb.b_2.b(pb.b_2.d(LogoAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.titleImage)
        writer.G("stillImage")
        pb.b_2.b(pb.b_2.d(ArtUrlAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("genres")
        pb.b_2.a(pb.b_2.b(pb.b_2.d(LabelAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
        writer.G("cast")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(NameHolderAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.cast)
    }
}

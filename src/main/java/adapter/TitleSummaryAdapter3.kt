/*
 * Converts ExtraItemParent.TitleSummary to and from a response object with seven fields. Nested
 * objects go to VibrantColorAdapter5, AgeRatingFragmentWrapperAdapter, UrlAdapter3,
 * ThumbnailAdapter and NameCarrierAdapter. fromJson collects the fields in any order before
 * building the result. toJson writes them in list order using the same wrapper chains.
 */
package adapter

object TitleSummaryAdapter3 : pb.a_2<ExtraItemParent.TitleSummary> {
    /**
     * The list position of each name is the index tested by the when branches. Adding or moving a
     * name requires matching changes to those branch numbers.
     */
    private val responseNames = listOf<String>(
        "id",
        "image",
        "ageRating",
        "titleImage",
        "stillImage",
        "title",
        "cast",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraItemParent.TitleSummary {
        var id: String? = null
        var image: ExtraItemParent.VibrantColor? = null
        var ageRating: ContentDetails.AgeRating2? = null
        var titleImage: AdLayoutContent.TitleCover? = null
        var stillImage: ExtraItemParent.Thumbnail? = null
        var title: String? = null
        var cast: List<AdLayoutContent.NameCarrier?>? = null
        while (true) {
            // Each index from 0 to 6 sets the matching local. Any other value breaks out of the
            // loop.
            when (reader.b2(responseNames)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> image = pb.b_2.b(pb.b_2.d(VibrantColorAdapter5, false, 1, null)).fromJson(reader, customScalarAdapters)
                2 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingFragmentWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                3 -> titleImage = pb.b_2.b(pb.b_2.d(UrlAdapter3, false, 1, null)).fromJson(reader, customScalarAdapters)
                4 -> stillImage = pb.b_2.b(pb.b_2.d(ThumbnailAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                5 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                6 -> cast = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(NameCarrierAdapter, false, 1, null)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and title fall back when they were never read. The image, ageRating, titleImage,
        // stillImage and cast fields pass through as null, so an absent cast gives cast = null.
        return ExtraItemParent.TitleSummary(
          id = id ?: pb.f_2.a(reader, "id"),
          image = image,
          ageRating = ageRating,
          titleImage = titleImage,
          stillImage = stillImage,
          title = title ?: pb.f_2.a(reader, "title"),
          cast = cast
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: ExtraItemParent.TitleSummary
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("image")
        // Every chain written here repeats the one in fromJson for the same field, keeping the two
        // directions in step.
        pb.b_2.b(pb.b_2.d(VibrantColorAdapter5, false, 1, null)).toJson(writer, customScalarAdapters, value.image)
        writer.G("ageRating")
        pb.b_2.b(pb.b_2.c(AgeRatingFragmentWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.G("titleImage")
        pb.b_2.b(pb.b_2.d(UrlAdapter3, false, 1, null)).toJson(writer, customScalarAdapters, value.titleImage)
        writer.G("stillImage")
        pb.b_2.b(pb.b_2.d(ThumbnailAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.stillImage)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("cast")
        pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(NameCarrierAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.cast)
    }
}

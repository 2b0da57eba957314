/*
 * Reads and writes a CompilationData.Compilation as a nine-key JSON object: the Series key set
 * without cast. fromJson collects each key into a nullable local, checks four of them after the
 * loop and builds the object. toJson writes the same keys in the same order. Every field's adapter
 * chain is built in both methods and must match between them.
 */
package adapter

object SeriesEpisodeAdapter : pb.a_2<CompilationData.Compilation> {

  /**
   * The index in this list is the branch number in fromJson, from 0 for __typename to 8 for
   * genres.
   */
  private val FIELD_NAMES = listOf(
    "__typename",
    "path",
    "id",
    "image",
    "ageRating",
    "titleImage",
    "stillImage",
    "title",
    "genres"
  )

  override fun fromJson(
    reader: tb.f_2,
    customScalarAdapters: pb.e0_2
  ): CompilationData.Compilation {
    var typename: String? = null
    var path: String? = null
    var id: String? = null
    var image: AdLayoutContent.ImageColors? = null
    var ageRating: ExtraItemParent.TypenameWithRating? = null
    var titleImage: CompilationFragment.TitleImage? = null
    var stillImage: ExtraItemParent.Thumbnail? = null
    var title: String? = null
    var genres: List<ExtraItemParent.Name?>? = null
    // A result outside 0..8 ends reading, and a branch hit twice keeps the later value.
    loop@ while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> image = pb.b_2.b(pb.b_2.d(ImageColorsAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        // ageRating alone uses pb.b_2.c with true, in place of the pb.b_2.d(..., false, 1, null)
        // form the other object fields use.
        4 -> ageRating = pb.b_2.b(pb.b_2.c(TypenameWithRatingAdapter, true)).fromJson(reader, customScalarAdapters)
        5 -> titleImage = pb.b_2.b(pb.b_2.d(UrlAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        6 -> stillImage = pb.b_2.b(pb.b_2.d(ThumbnailAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        7 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        8 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.d(NameAdapter4, false, 1, null))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A null here for __typename, id, title or genres calls pb.f_2.a with that key. path,
    // ageRating and the three image fields are passed on even when null.
    typename ?: pb.f_2.a(reader, "__typename")
    id ?: pb.f_2.a(reader, "id")
    title ?: pb.f_2.a(reader, "title")
    genres ?: pb.f_2.a(reader, "genres")
    return CompilationData.Compilation(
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

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: CompilationData.Compilation) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.G("path")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("image")
    pb.b_2.b(pb.b_2.d(ImageColorsAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.image)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(TypenameWithRatingAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.G("titleImage")
    pb.b_2.b(pb.b_2.d(UrlAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("stillImage")
    pb.b_2.b(pb.b_2.d(ThumbnailAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("genres")
    pb.b_2.a(pb.b_2.b(pb.b_2.d(NameAdapter4, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
  }
}

/*
 * Reads and writes a ContentData.Series as a ten-key JSON object. fromJson holds one nullable
 * local per key and fills them in a loop over reader.b2(FIELD_NAMES). After the loop it checks
 * four of them and builds the Series. toJson writes the same keys in the same order. Each field's
 * pb.b_2 adapter chain is built in both methods, so a change to one must be copied to the other.
 */
package adapter

object SeriesDataAdapter : pb.a_2<ContentData.Series> {

  /**
   * The position of each name here is the number matched in fromJson's when, so inserting or
   * reordering names means renumbering those branches.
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
    "genres",
    "cast"
  )

  override fun fromJson(
    reader: tb.f_2,
    customScalarAdapters: pb.e0_2
  ): ContentData.Series {
    var typename: String? = null
    var path: String? = null
    var id: String? = null
    var image: Branding.AccentColor? = null
    var ageRating: TypenameAgeRating? = null
    var titleImage: AdEventController.UrlBox? = null
    var stillImage: Branding.UrlOnly? = null
    var title: String? = null
    var genres: List<AdEventController.NameWrapper?>? = null
    var cast: List<Branding.Title2?>? = null
    // Results 0 to 9 assign the field at that position in FIELD_NAMES, and any other result ends
    // the loop. A branch hit twice keeps the later value, and a branch never hit leaves its local
    // null.
    loop@ while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> image = pb.b_2.b(pb.b_2.d(AccentColorAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        4 -> ageRating = pb.b_2.b(pb.b_2.c(TypenameAgeRatingAdapter, true)).fromJson(reader, customScalarAdapters)
        5 -> titleImage = pb.b_2.b(pb.b_2.d(UrlBoxAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        6 -> stillImage = pb.b_2.b(pb.b_2.d(UrlOnlyAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        7 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        8 -> genres = pb.b_2.a(pb.b_2.b(pb.b_2.d(NameWrapperAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
        // cast wraps the same element chain as genres in one more pb.b_2.b, and toJson uses the
        // same nesting for it.
        9 -> cast = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(TitleAdapter, false, 1, null)))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only __typename, id, title and genres get this check, and it runs once after the whole
    // object is read. path, image, ageRating, titleImage, stillImage and cast may still be null
    // and reach the constructor as null.
    typename ?: pb.f_2.a(reader, "__typename")
    id ?: pb.f_2.a(reader, "id")
    title ?: pb.f_2.a(reader, "title")
    genres ?: pb.f_2.a(reader, "genres")
    return ContentData.Series(
      typename = typename,
      path = path,
      id = id,
      image = image,
      ageRating = ageRating,
      titleImage = titleImage,
      stillImage = stillImage,
      title = title,
      genres = genres,
      cast = cast
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ContentData.Series) {
    // Keys go out in FIELD_NAMES order, each passed to writer.G just before its value. Null values
    // are handed to the same chains rather than skipped here.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.G("path")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("image")
    pb.b_2.b(pb.b_2.d(AccentColorAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.image)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(TypenameAgeRatingAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.G("titleImage")
    pb.b_2.b(pb.b_2.d(UrlBoxAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("stillImage")
    pb.b_2.b(pb.b_2.d(UrlOnlyAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("genres")
    pb.b_2.a(pb.b_2.b(pb.b_2.d(NameWrapperAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
    writer.G("cast")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.d(TitleAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.cast)
  }

}

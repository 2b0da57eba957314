/*
 * Reads and writes a ContentData.TitleSummary as a seven-key JSON object: the Series shape without
 * ageRating, genres and cast. fromJson fills nullable locals from the keys, requires three of them
 * and builds the object. toJson emits each key followed by its value in list order.
 */
package adapter

object TitleSummaryAdapter : pb.a_2<ContentData.TitleSummary> {

  /**
   * Positions 0..6 here match the when branches in fromJson. titleImage is 4 and stillImage is 5
   * in this list, unlike the Series adapters, where they sit at 5 and 6.
   */
  private val FIELD_NAMES = listOf(
    "__typename",
    "path",
    "id",
    "image",
    "titleImage",
    "stillImage",
    "title"
  )

  override fun fromJson(
    reader: tb.f_2,
    customScalarAdapters: pb.e0_2
  ): ContentData.TitleSummary {
    var typename: String? = null
    var path: String? = null
    var id: String? = null
    var image: ColorTrackingModel.AccentVibrantPairData? = null
    var titleImage: Branding.ProfileImage? = null
    var stillImage: MediaItemEpisode.LogoColors? = null
    var title: String? = null
    loop@ while (true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
        2 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        3 -> image = pb.b_2.b(pb.b_2.d(AccentVibrantPairAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        4 -> titleImage = pb.b_2.b(pb.b_2.d(ProfileUrlAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        5 -> stillImage = pb.b_2.b(pb.b_2.d(LogoColorsAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        6 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only __typename, id and title are checked, after the full object is read. path and the three
    // image objects can be null in the result.
    typename ?: pb.f_2.a(reader, "__typename")
    id ?: pb.f_2.a(reader, "id")
    title ?: pb.f_2.a(reader, "title")
    return ContentData.TitleSummary(
      typename = typename,
      path = path,
      id = id,
      image = image,
      titleImage = titleImage,
      stillImage = stillImage,
      title = title
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ContentData.TitleSummary) {
    // Writes follow FIELD_NAMES order, and each value uses the same chain as its fromJson branch,
    // so both must change together.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    writer.G("path")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("image")
    pb.b_2.b(pb.b_2.d(AccentVibrantPairAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.image)
    writer.G("titleImage")
    pb.b_2.b(pb.b_2.d(ProfileUrlAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("stillImage")
    pb.b_2.b(pb.b_2.d(LogoColorsAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
  }

}

/*
 * Converts a SportsCompetition between its JSON object form and the model. fromJson fills one
 * nullable local per field as the reader reports that field's position in RESPONSE_FIELDS. It
 * builds the result once a reported value falls outside 0..6. The three image fields are delegated
 * to TitleColorsAdapter, UrlAltAdapter and UrlColorsAdapter, each wrapped by b_2.b and b_2.d.
 * toJson writes all seven keys in list order, each through the same adapter chain that read it.
 */
package adapter

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object ContentSummaryAdapter : a_2<ExtraItemParent.SportsCompetition> {
  /**
   * Order matters here because each when branch below is keyed by index; for example, 5 means
   * "stillImage". Inserting a name shifts every later branch and every later key in toJson.
   */
  private val RESPONSE_FIELDS = listOf("__typename", "path", "id", "image", "titleImage", "stillImage", "title")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): ExtraItemParent.SportsCompetition {
    var __typename: String? = null
    var path: String? = null
    var id: String? = null
    var image: AdLayoutContent.TitleColors? = null
    var titleImage: ColorUrlModel.UrlOrderData? = null
    var stillImage: AdLayoutContent.UrlColors? = null
    var title: String? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
        // Only path uses b_2.i, and it gets no fallback in the constructor call, so a
        // SportsCompetition can hold a null path.
        1 -> path = b_2.i.fromJson(reader, customScalarAdapters)
        2 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        3 -> image = b_2.b(b_2.d(TitleColorsAdapter)).fromJson(reader, customScalarAdapters)
        4 -> titleImage = b_2.b(b_2.d(UrlAltAdapter)).fromJson(reader, customScalarAdapters)
        5 -> stillImage = b_2.b(b_2.d(UrlColorsAdapter)).fromJson(reader, customScalarAdapters)
        6 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename, id and title are sent to pb.f_2.a when still null. image, titleImage and
    // stillImage are passed through as read, including null.
    return ExtraItemParent.SportsCompetition(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        path = path,
        id = id ?: pb.f_2.a(reader, "id"),
        image = image,
        titleImage = titleImage,
        stillImage = stillImage,
        title = title ?: pb.f_2.a(reader, "title")
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraItemParent.SportsCompetition) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("path")
    b_2.i.toJson(writer, customScalarAdapters, value.path)
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("image")
    b_2.b(b_2.d(TitleColorsAdapter)).toJson(writer, customScalarAdapters, value.image)
    writer.G("titleImage")
    b_2.b(b_2.d(UrlAltAdapter)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("stillImage")
    b_2.b(b_2.d(UrlColorsAdapter)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
  }
}

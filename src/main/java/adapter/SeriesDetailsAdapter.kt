/*
 * Converts SeriesEpisodeData, which has no __typename entry, between JSON and the model. Lists are
 * read through b_2.a around b_2.b of an element adapter, and fromJson then reshapes them. brands
 * and genres get the null fallback and drop null elements. cast stays nullable and drops null
 * elements only when present. features keeps its elements as read. Scalar and object fields follow
 * the usual index loop, and toJson writes the nine keys in RESPONSE_FIELDS order.
 */
package adapter

import app.adapters.EnumValueTwoAdapter
import app.graphql.EnumValue2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object SeriesDetailsAdapter : a_2<SeriesEpisodeData> {
  private val RESPONSE_FIELDS = listOf("id", "brands", "title", "titleImage", "image", "stillImage", "genres", "cast", "features")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): SeriesEpisodeData {
    var id: String? = null
    var brands: List<SeriesEpisodeData.Brand?>? = null
    var title: String? = null
    var titleImage: SeriesEpisodeData.TitleImage? = null
    var image: SeriesEpisodeData.Image? = null
    var stillImage: SeriesEpisodeData.StillImage? = null
    var genres: List<SeriesEpisodeData.Genre?>? = null
    var cast: List<SeriesEpisodeData.Cast?>? = null
    var features: List<EnumValue2?>? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        // The list read here may contain null elements, which the constructor call removes.
        1 -> brands = b_2.a(b_2.b(b_2.d(TitleLogoPathAdapter))).fromJson(reader, customScalarAdapters)
        2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        3 -> titleImage = b_2.b(b_2.d(TrailerUrlAdapter)).fromJson(reader, customScalarAdapters)
        4 -> image = b_2.b(b_2.d(VibrantColorAdapter2)).fromJson(reader, customScalarAdapters)
        5 -> stillImage = b_2.b(b_2.d(StillUrlAdapter)).fromJson(reader, customScalarAdapters)
        6 -> genres = b_2.a(b_2.b(b_2.d(NameAdapter2))).fromJson(reader, customScalarAdapters)
        // Only cast has b_2.b outside b_2.a as well as inside it, and only cast has no fallback in
        // the constructor call.
        7 -> cast = b_2.b(b_2.a(b_2.b(b_2.d(NameAdapter)))).fromJson(reader, customScalarAdapters)
        // EnumValueTwoAdapter is used per element without b_2.d, unlike the object-valued lists.
        8 -> features = b_2.a(b_2.b(EnumValueTwoAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesEpisodeData(
        id = id ?: pb.f_2.a(reader, "id"),
        brands = (brands ?: pb.f_2.a(reader, "brands")).filterNotNull(),
        title = title ?: pb.f_2.a(reader, "title"),
        titleImage = titleImage,
        image = image,
        stillImage = stillImage,
        genres = (genres ?: pb.f_2.a(reader, "genres")).filterNotNull(),
        cast = cast?.filterNotNull(),
        features = features ?: pb.f_2.a(reader, "features")
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SeriesEpisodeData) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("brands")
    // This writes the already-filtered list, so elements dropped on read are not written back. For
    // example, [A, null, B] read and then written yields two entries.
    b_2.a(b_2.b(b_2.d(TitleLogoPathAdapter))).toJson(writer, customScalarAdapters, value.brands)
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("titleImage")
    b_2.b(b_2.d(TrailerUrlAdapter)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("image")
    b_2.b(b_2.d(VibrantColorAdapter2)).toJson(writer, customScalarAdapters, value.image)
    writer.G("stillImage")
    b_2.b(b_2.d(StillUrlAdapter)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("genres")
    b_2.a(b_2.b(b_2.d(NameAdapter2))).toJson(writer, customScalarAdapters, value.genres)
    writer.G("cast")
    b_2.b(b_2.a(b_2.b(b_2.d(NameAdapter)))).toJson(writer, customScalarAdapters, value.cast)
    writer.G("features")
    b_2.a(b_2.b(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
  }
}

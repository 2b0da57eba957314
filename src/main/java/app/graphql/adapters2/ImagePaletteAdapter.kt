/*
 * Maps a Top10BlockAssetsQuery.Logo made of three string fields: url, vibrantColor and
 * darkVibrantColor. All three are handled by pb.b_2.a and written back in list order.
 */
package app.graphql.adapters2

import app.blocks.Top10BlockAssetsQuery

internal object ImagePaletteAdapter : pb.a_2<Top10BlockAssetsQuery.Logo> {
  private val  responseNames = listOf(
    "url",
    "vibrantColor",
    "darkVibrantColor"
  )
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2) :Top10BlockAssetsQuery.Logo {
    var url: String? = null
    var vibrantColor: String? = null
    var darkVibrantColor: String? = null
    while (true) {
      // Branches 0, 1 and 2 match the positions of the names in responseNames, so changing either
      // side alone sends values to the wrong field.
      when (reader.b2(responseNames)) {
        0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> darkVibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields take a fallback. If, say, only url and darkVibrantColor were read,
    // vibrantColor is still null and its value comes from pb.f_2.a(reader, "vibrantColor").
    return Top10BlockAssetsQuery.Logo(
      url = url ?: pb.f_2.a(reader, "url"),
      vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor"),
      darkVibrantColor = darkVibrantColor ?: pb.f_2.a(reader, "darkVibrantColor")
    )
  }
  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Top10BlockAssetsQuery.Logo) {
    writer.G("url")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    writer.G("vibrantColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    writer.G("darkVibrantColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.darkVibrantColor)
  }
}

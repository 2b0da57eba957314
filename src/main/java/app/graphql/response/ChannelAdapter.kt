/*
 * Converts a LivestreamFragment2 to and from JSON one field at a time, handing each field to its
 * own nested adapter chain. fromJson fills five local slots inside a loop and builds the object
 * only after the selector returns a value outside 0 to 4. toJson writes the same five names in the
 * same order as RESPONSE_NAMES.
 */
package app.graphql.response

import app.graphql.VideoQuality
import app.adapters.EnumValueThirteenAdapter

public object ChannelAdapter : pb.a_2<LivestreamFragment2> {
  /**
   * Positions in this list match the when branches in fromJson, with id at 0 and logo at 4.
   * Inserting or reordering a name means renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "quality", "agofCode", "logo")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LivestreamFragment2 {
    var id: String? = null
    var title: String? = null
    var quality: VideoQuality? = null
    var agofCode: String? = null
    var logo: LivestreamFragment2.Logo? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> quality = pb.b_2.b(EnumValueThirteenAdapter).fromJson(reader,
            customScalarAdapters)
        3 -> agofCode = pb.b_2.i.fromJson(reader, customScalarAdapters)
        4 -> logo = pb.b_2.c(LinkAdapter,
            true).fromJson(reader, customScalarAdapters)
        else -> {
          // Only id, title and logo are checked here. quality and agofCode can reach the
          // constructor as null.
          if (id == null) {
            pb.f_2.a(reader, "id")
          }

          if (title == null) {
            pb.f_2.a(reader, "title")
          }

          if (logo == null) {
            pb.f_2.a(reader, "logo")
          }

          return LivestreamFragment2(
              id = id,
              title = title,
              quality = quality,
              agofCode = agofCode,
              logo = logo
          )
        }
      }
    }
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: LivestreamFragment2,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("quality")
    pb.b_2.b(EnumValueThirteenAdapter).toJson(writer,
        customScalarAdapters, value.quality)
    writer.G("agofCode")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.agofCode)
    writer.G("logo")
    pb.b_2.c(LinkAdapter,
        true).toJson(writer, customScalarAdapters, value.logo)
  }
}

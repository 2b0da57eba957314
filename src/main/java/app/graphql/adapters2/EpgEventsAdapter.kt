/*
 * Maps Top10BlockAssetsQuery.Livestream, whose single epgEvents list is read and written with
 * ProgramDataAdapter wrapped in pb.b_2.d, pb.b_2.b and pb.b_2.a.
 */
package app.graphql.adapters2


import app.blocks.Top10BlockAssetsQuery

object EpgEventsAdapter : pb.a_2<Top10BlockAssetsQuery.Livestream> {
  private val responseNames = listOf(
    "epgEvents"
  )
  override fun fromJson(
    reader: tb.f_2,
    customScalarAdapters: pb.e0_2
  ): Top10BlockAssetsQuery.Livestream {
    var epgEvents : List<Top10BlockAssetsQuery.EpgEvent?>? = null
    while(true) {
      when (reader.b2(responseNames)) {
        0 -> epgEvents = pb.b_2.a(pb.b_2.b(pb.b_2.d(ProgramDataAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike in ContentTileAdapter, the list is not filtered, so null entries reach Livestream
    // just as they were read. An unread field uses the pb.f_2.a fallback.
    return Top10BlockAssetsQuery.Livestream(
      epgEvents = epgEvents ?: pb.f_2.a(reader, "epgEvents")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: Top10BlockAssetsQuery.Livestream
  ) {
     writer.G("epgEvents")
    pb.b_2.a(pb.b_2.b(pb.b_2.d(ProgramDataAdapter, false, 1, null))).toJson(writer ,customScalarAdapters , value.epgEvents)
  }
}

/*
 * Reads and writes a ChannelTeaserFragment.Livestream whose only field, epgEvents, is a list
 * handled by ProgramScheduleAdapter wrapped through pb.b_2.d, pb.b_2.b and pb.b_2.a.
 */
package app.graphql.response

public object EpgEventsAdapter : pb.a_2<ChannelTeaserFragment.Livestream> {
  private val RESPONSE_NAMES: List<String> = listOf("epgEvents")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      ChannelTeaserFragment.Livestream {
    var epgEvents: List<ChannelTeaserFragment.EpgEvent?>? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // The declared element type is EpgEvent?, so entries may be null, while the list itself is
        // required and checked below.
        0 -> epgEvents =
            pb.b_2.a(pb.b_2.b(pb.b_2.d(ProgramScheduleAdapter, false, 1, null))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (epgEvents == null) {
      pb.f_2.a(reader, "epgEvents")
    }
    return ChannelTeaserFragment.Livestream(epgEvents)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: ChannelTeaserFragment.Livestream,
  ) {
    writer.G("epgEvents")
    // Uses the same adapter chain as fromJson, so a change to one side needs the same change here.
    pb.b_2.a(pb.b_2.b(pb.b_2.d(ProgramScheduleAdapter, false, 1, null))).toJson(writer, customScalarAdapters,
        `value`.epgEvents)
  }
}

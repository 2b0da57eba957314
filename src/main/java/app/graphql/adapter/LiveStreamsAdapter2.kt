/*
 * Converts GetPrimetimeEpgEventsQuery.Data, which holds a single liveStreams list whose items go
 * through ChannelAdapter5, to and from its JSON response form.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import app.graphql.query.GetPrimetimeEpgEventsQuery.LiveStream as Channel
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object LiveStreamsAdapter2: a_2<GetPrimetimeEpgEventsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("liveStreams")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): GetPrimetimeEpgEventsQuery.Data {
    var liveStreams: List<Channel?>? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // toJson builds the same wrapper chain around ChannelAdapter5. The two must change
        // together, or a written list would no longer read back in the same shape.
        0 -> liveStreams =
            b_2.b(b_2.a(b_2.b(b_2.d(ChannelAdapter5, false)))).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // liveStreams has no null check, so a response without that key yields Data with liveStreams
    // null.
    return GetPrimetimeEpgEventsQuery.Data(
      liveStreams = liveStreams
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: GetPrimetimeEpgEventsQuery.Data
  ) {
    writer.G("liveStreams")
    b_2.b(b_2.a(b_2.b(b_2.d(ChannelAdapter5, false)))).toJson(writer,
        customScalarAdapters, value.liveStreams)
  }
}

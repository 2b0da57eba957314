/*
 * Converts the landing page's blocks list between JSON and OnLandingPage, and each block goes
 * through LaneContainerAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.Block
import app.graphql.query.LandingPageQuery.OnLandingPage

object BlocksAdapter : pb.a_2<OnLandingPage> {
  private val RESPONSE_NAMES: List<String> = listOf("blocks")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnLandingPage {
    var blocks: List<Block?>? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> blocks = pb.b_2.a(pb.b_2.b(pb.b_2.c(LaneContainerAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // blocks is required, so a missing key goes to pb.f_2.a. Null entries are then dropped, so
    // [block, null, block] gives two blocks, and toJson later writes only these.
    return OnLandingPage(
      blocks = (blocks ?: pb.f_2.a(reader, "blocks")).filterNotNull()
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: OnLandingPage,
  ) {
    writer.G("blocks")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(LaneContainerAdapter, true))).toJson(writer, customScalarAdapters, value.blocks)
  }
}

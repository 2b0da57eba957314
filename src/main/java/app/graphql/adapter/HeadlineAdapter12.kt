/*
 * Converts LandingPageQuery.OnStandardLane1 to and from its JSON response form: fromJson reads
 * headline and id by their index in RESPONSE_NAMES, and toJson writes them back in that same
 * order.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object HeadlineAdapter12: a_2<LandingPageQuery.OnStandardLane1> {
  private val RESPONSE_NAMES: List<String> = listOf("headline", "id")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): LandingPageQuery.OnStandardLane1 {
    var headline: String? = null
    var id: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> headline = b_2.i.fromJson(reader, customScalarAdapters)
        1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is checked. headline is passed on as read, so the constructor accepts a null
    // headline when the response lacks it.
    if(id == null) {
      pb.f_2.a(reader, "id")
    }
    return LandingPageQuery.OnStandardLane1(
      headline = headline,
      id = id
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: LandingPageQuery.OnStandardLane1
  ) {
    writer.G("headline")
    b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}

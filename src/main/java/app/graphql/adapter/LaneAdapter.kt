/*
 * Reads and writes a Block2 lane. Four plain fields come from one pass over RESPONSE_NAMES. When
 * the type test on __typename passes, HeadlineAdapter13 reads the object a second time to fill
 * onStandardLane. toJson mirrors this: it writes the four fields, then the StandardLane part only
 * when it is present.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery.Block2
import app.graphql.query.LandingPageQuery.OnStandardLane2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object LaneAdapter : a_2<Block2> {
  private val RESPONSE_NAMES = listOf("__typename", "id", "headline", "isPersonalized")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Block2 {
    var typename: String? = null
    var id: String? = null
    var headline: String? = null
    var isPersonalized: Boolean? = null
    var standardLane: OnStandardLane2? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> headline = b_2.i.fromJson(reader, customScalarAdapters)
        3 -> isPersonalized = b_2.l.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The type test below needs a non-null typename. A response without __typename therefore fails
    // here with an IllegalStateException carrying this message, instead of getting a fallback the
    // way id does.
    check(typename != null) {
      "__typename was not found"
    }

    // The StandardLane fields are read again from the start only when the typename matches
    if (n_2.c(n_2.h("StandardLane"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // When the test fails, standardLane keeps its null and the object is read only once.
      reader.z()
      standardLane = HeadlineAdapter13.fromJson(reader, customScalarAdapters)
    }

    return Block2(
      __typename = typename,
      id = id ?: pb.f_2.a(reader, "id"),
      headline = headline,
      isPersonalized = isPersonalized,
      onStandardLane = standardLane
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Block2,
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("headline")
    b_2.i.toJson(writer, customScalarAdapters, value.headline)
    writer.G("isPersonalized")
    b_2.l.toJson(writer, customScalarAdapters, value.isPersonalized)
    // Skipping the call for a null onStandardLane keeps the output to the four fixed names, which
    // matches the read side.
    if (value.onStandardLane != null) {
      HeadlineAdapter13.toJson(writer, customScalarAdapters, value.onStandardLane)
    }
  }
}

/*
 * Maps the single headline key to and from LandingPageQuery.OnBookmarkLane. fromJson loops until
 * reader.b2 returns anything but 0, and toJson always writes the key, even when headline is null.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery

object HeadlineAdapter : pb.a_2<LandingPageQuery.OnBookmarkLane> {
    private val RESPONSE_NAMES = listOf(
        "headline"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandingPageQuery.OnBookmarkLane {
        var headline: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      // headline goes through pb.b_2.i rather than the pb.b_2.a used with fallback
                      // fields here, and it has no fallback, so a missing key leaves it null.
                      0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LandingPageQuery.OnBookmarkLane(
              headline = headline
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandingPageQuery.OnBookmarkLane) {
            writer.G("headline")
      pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
  }
}

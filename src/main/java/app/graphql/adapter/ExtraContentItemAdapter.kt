/*
 * Converts the series of the trailers-and-clips query between JSON and Series. id is required, the
 * optional ageRating goes to AgeRatingWrapperAdapter, and each extraContent entry goes to
 * ExtraClipCoverAdapter. Both directions use the same wrapper chains.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesTrailersAndClipsQuery.AgeRating as AgeRating2

import app.graphql.query.GetSeriesTrailersAndClipsQuery.AgeRating
import app.graphql.query.GetSeriesTrailersAndClipsQuery.ExtraContent
import app.graphql.query.GetSeriesTrailersAndClipsQuery.Series

object ExtraContentItemAdapter : pb.a_2<Series> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "ageRating",
    "extraContent"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Series {
    var id: String? = null
    // AgeRating2 is an import alias of the query's AgeRating, so both names refer to the same
    // type.
    var ageRating: AgeRating2? = null
    var extraContent: List<ExtraContent?>? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
        2 -> extraContent = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(ExtraClipCoverAdapter, true)))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // extraContent is optional: a missing list stays null, while a present list has its null
    // entries dropped, so [clip, null] becomes [clip].
    return Series(
      id = id ?: pb.f_2.a(reader, "id"),
      ageRating = ageRating,
      extraContent = extraContent?.filterNotNull()
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: Series,
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingWrapperAdapter, true)).toJson(writer,
        customScalarAdapters, value.ageRating)

    writer.G("extraContent")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(ExtraClipCoverAdapter, true)))).toJson(writer, customScalarAdapters, value.extraContent)
  }
}

/*
 * Maps a SportsMatch with nine fields to and from JSON using the index-driven loop: each value the
 * reader reports picks a slot in RESPONSE_FIELDS, and that field's adapter fills the local.
 * Image-type objects go through ColorsAdapter3, UrlNestedAdapter and UrlColorCarrierAdapter via
 * b_2.d. ageRating and tracking instead go through AgeRatingWrapperAdapter2 and
 * TrackingFragmentAdapter2 via b_2.c with true. toJson writes keys in list order with the same
 * wrappers, so the read and write chains must be changed together.
 */
package adapter

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object DetailedContentAdapter : a_2<ExtraItemParent.SportsMatch> {
  /**
   * Positions here are the when branch numbers: 3 is "ageRating" and 8 is "tracking". Any other
   * value breaks the loop.
   */
  private val RESPONSE_FIELDS = listOf("__typename", "path", "id", "ageRating", "image", "titleImage", "stillImage", "title", "tracking")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): ExtraItemParent.SportsMatch {
    var __typename: String? = null
    var path: String? = null
    var id: String? = null
    var ageRating: ContentDetails.AgeRatingWrapper? = null
    var image: ExtraItemParent.ExtraColors? = null
    var titleImage: ColorUrlModel.UrlNestedData? = null
    var stillImage: AdLayoutContent.UrlColorCarrier? = null
    var title: String? = null
    var tracking: ExtraItemParent.TypenameWithTracking? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> path = b_2.i.fromJson(reader, customScalarAdapters)
        2 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        // Unlike the image fields, this uses b_2.c(…, true) rather than b_2.d. The ageRating write
        // in toJson repeats the same chain.
        3 -> ageRating = b_2.b(b_2.c(AgeRatingWrapperAdapter2, true)).fromJson(reader, customScalarAdapters)
        4 -> image = b_2.b(b_2.d(ColorsAdapter3)).fromJson(reader, customScalarAdapters)
        5 -> titleImage = b_2.b(b_2.d(UrlNestedAdapter)).fromJson(reader, customScalarAdapters)
        6 -> stillImage = b_2.b(b_2.d(UrlColorCarrierAdapter)).fromJson(reader, customScalarAdapters)
        7 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        8 -> tracking = b_2.b(b_2.c(TrackingFragmentAdapter2, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename, id and title are the only fields whose nulls go to pb.f_2.a. path, ageRating,
    // the three images and tracking may reach the result as null.
    return ExtraItemParent.SportsMatch(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        path = path,
        id = id ?: pb.f_2.a(reader, "id"),
        ageRating = ageRating,
        image = image,
        titleImage = titleImage,
        stillImage = stillImage,
        title = title ?: pb.f_2.a(reader, "title"),
        tracking = tracking
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraItemParent.SportsMatch) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("path")
    b_2.i.toJson(writer, customScalarAdapters, value.path)
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("ageRating")
    b_2.b(b_2.c(AgeRatingWrapperAdapter2, true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.G("image")
    b_2.b(b_2.d(ColorsAdapter3)).toJson(writer, customScalarAdapters, value.image)
    writer.G("titleImage")
    b_2.b(b_2.d(UrlNestedAdapter)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("stillImage")
    b_2.b(b_2.d(UrlColorCarrierAdapter)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("tracking")
    // tracking is written last, matching its final position in RESPONSE_FIELDS and its branch
    // number 8.
    b_2.b(b_2.c(TrackingFragmentAdapter2, true)).toJson(writer, customScalarAdapters, value.tracking)
  }
}

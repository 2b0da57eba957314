/*
 * Converts an EpisodeFragment of twenty fields between JSON and object form. fromJson keeps one
 * nullable local per field and fills them in a loop that dispatches on reader.b2, whose branch
 * numbers match positions in RESPONSE_NAMES. Afterwards, each of the seven required fields that is
 * still null (__typename, id, title, images, licenseTypes, brands, genres) is passed by name to
 * pb.f_2.a before the fragment is built. Nested objects are delegated to other adapters. toJson
 * writes all twenty fields in RESPONSE_NAMES order, each preceded by a G call with its name,
 * whether the value is null or not.
 */
package app.graphql.response

import app.graphql.LicenseType
import app.graphql.MarkingType

import app.graphql.response.SportsMatchFragment.AgeRating2

import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter
import app.graphql.TimestampType

public object EpisodeAdapter : pb.a_2<EpisodeFragment> {
  /**
   * Branch numbers in fromJson are positions in this list, so inserting or reordering a name
   * shifts every later branch; for example, endsAt is position 18 and must stay paired with branch
   * 18.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "airdate",
      "description", "studioBrand", "images", "video", "licenseTypes", "ageRating", "brands",
      "genres", "tracking", "productPlacement", "markings", "number", "season", "series", "endsAt",
      "endsAtLabel")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      EpisodeFragment {
    // Every local starts null so that a field absent from the response stays null; only the seven
    // checked after the loop must be present.
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var airdate: Long? = null
    var description: String? = null
    var studioBrand: String? = null
    var images: List<EpisodeFragment.Image>? = null
    var video: EpisodeFragment.Video? = null
    var licenseTypes: List<LicenseType>? = null
    var ageRating: EpisodeFragment.AgeRating? = null
    var brands: List<EpisodeFragment.Brand>? = null
    var genres: List<EpisodeFragment.Genre>? = null
    var tracking: EpisodeFragment.Tracking? = null
    var productPlacement: Boolean? = null
    var markings: List<MarkingType>? = null
    var number: Int? = null
    var season: EpisodeFragment.Season? = null
    var series: EpisodeFragment.Series? = null
    var endsAt: Long? = null
    var endsAtLabel: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // airdate and endsAt both use the adapter from customScalarAdapters.h(TimestampType.type)
        // wrapped in pb.b_2.b; the cast to Long? throws ClassCastException if that adapter yields
        // a non-null value that is not a Long.
        3 -> airdate =
            pb.b_2.b(customScalarAdapters.h(TimestampType.type)).fromJson(reader, customScalarAdapters)
          as Long?
        4 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // description, studioBrand and endsAtLabel use pb.b_2.i, unlike the required id and title,
        // which use pb.b_2.a; none of these three is checked after the loop.
        5 -> studioBrand = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // images, brands and genres are required lists: each one's element adapter is wrapped by
        // pb.b_2.c with true, and a missing list is passed to pb.f_2.a below.
        6 -> images =
            pb.b_2.a(pb.b_2.c(ImageAssetAdapter, true)).fromJson(reader, customScalarAdapters)
        7 -> video =
            pb.b_2.b(pb.b_2.c(ImageFragmentAdapter, true)).fromJson(reader, customScalarAdapters) as EpisodeFragment.Video?
        8 -> licenseTypes =
            pb.b_2.a(EnumValueFourteenAdapter).fromJson(reader, customScalarAdapters)
        9 -> ageRating =
            pb.b_2.b(pb.b_2.c(TypenameAgeRatingAdapter, true)).fromJson(reader, customScalarAdapters)
          as EpisodeFragment.AgeRating?
        10 -> brands =
            pb.b_2.a(pb.b_2.c(BrandWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
        11 -> genres =
            pb.b_2.a(pb.b_2.c(TypenameRefAdapter, true)).fromJson(reader, customScalarAdapters)
        12 -> tracking =
            pb.b_2.b(pb.b_2.c(ContentRefAdapter, true)).fromJson(reader, customScalarAdapters) as EpisodeFragment.Tracking?
        13 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
        // markings is optional, and its result is cast to List<MarkingType>?, so a non-null result
        // that is not a List throws.
        14 -> markings =
            pb.b_2.b(pb.b_2.a(MarkingAdapter)).fromJson(reader, customScalarAdapters)
          as List<MarkingType>?
        15 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
        // season and series use pb.b_2.d with false, 1 and null rather than pb.b_2.c, and both
        // stay optional.
        16 -> season =
            pb.b_2.b(pb.b_2.d(IdNumberAdapter, false, 1, null)).fromJson(reader, customScalarAdapters) as EpisodeFragment.Season?
        17 -> series =
            pb.b_2.b(pb.b_2.d(PageSectionAdapter, false, 1, null)).fromJson(reader, customScalarAdapters) as EpisodeFragment.Series?
        18 -> endsAt =
            pb.b_2.b(customScalarAdapters.h(TimestampType.type)).fromJson(reader, customScalarAdapters)
          as Long?
        19 -> endsAtLabel = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run in this order, so for an object holding only __typename and id, the first name
    // passed to pb.f_2.a is title.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    if (id == null) {
      pb.f_2.a(reader, "id")
    }
    if (title == null) {
      pb.f_2.a(reader, "title")
    }
    if (images == null) {
      pb.f_2.a(reader, "images")
    }
    if (licenseTypes == null) {
      pb.f_2.a(reader, "licenseTypes")
    }
    if (brands == null) {
      pb.f_2.a(reader, "brands")
    }
    if (genres == null) {
      pb.f_2.a(reader, "genres")
    }
    // Arguments follow RESPONSE_NAMES order; the thirteen unchecked fields may still be null here.
    return EpisodeFragment(typename, id, title, airdate, description, studioBrand, images, video,
        licenseTypes, ageRating, brands, genres, tracking, productPlacement, markings, number,
        season, series, endsAt, endsAtLabel)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: EpisodeFragment,
  ) {
    // Names written here must match RESPONSE_NAMES, since fromJson only assigns fields whose names
    // appear in that list.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.title)
    writer.G("airdate")
    pb.b_2.b(customScalarAdapters.h(TimestampType.type)).toJson(writer, customScalarAdapters,
        `value`.airdate)
    writer.G("description")
    pb.b_2.i.toJson(writer, customScalarAdapters, `value`.description)
    writer.G("studioBrand")
    pb.b_2.i.toJson(writer, customScalarAdapters, `value`.studioBrand)
    writer.G("images")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(ImageAssetAdapter, true))).toJson(writer, customScalarAdapters,
        `value`.images)
    writer.G("video")
    pb.b_2.b(pb.b_2.c(ImageFragmentAdapter, true)).toJson(writer, customScalarAdapters,
        `value`.video)
    writer.G("licenseTypes")
    pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters,
        `value`.licenseTypes)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(TypenameAgeRatingAdapter, true)).toJson(writer, customScalarAdapters,
        `value`.ageRating)
    writer.G("brands")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(BrandWrapperAdapter, true))).toJson(writer, customScalarAdapters,
        `value`.brands)
    writer.G("genres")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(TypenameRefAdapter, true))).toJson(writer, customScalarAdapters,
        `value`.genres)
    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(ContentRefAdapter, true)).toJson(writer, customScalarAdapters,
        `value`.tracking)
    writer.G("productPlacement")
    pb.b_2.l.toJson(writer, customScalarAdapters, `value`.productPlacement)
    writer.G("markings")
    pb.b_2.b(pb.b_2.a(pb.b_2.b(MarkingAdapter))).toJson(writer, customScalarAdapters,
        `value`.markings)
    writer.G("number")
    pb.b_2.k.toJson(writer, customScalarAdapters, `value`.number)
    writer.G("season")
    pb.b_2.b(pb.b_2.d(IdNumberAdapter, false, 1, null)).toJson(writer, customScalarAdapters, `value`.season)
    writer.G("series")
    pb.b_2.b(pb.b_2.d(PageSectionAdapter, false, 1, null)).toJson(writer, customScalarAdapters, `value`.series)
    writer.G("endsAt")
    pb.b_2.b(customScalarAdapters.h(TimestampType.type)).toJson(writer, customScalarAdapters,
        `value`.endsAt)
    writer.G("endsAtLabel")
    pb.b_2.i.toJson(writer, customScalarAdapters, `value`.endsAtLabel)
  }
}

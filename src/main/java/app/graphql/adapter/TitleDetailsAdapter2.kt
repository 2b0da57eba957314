/*
 * Reads and writes OnSportsMatch of PlayerMetadataByAssetIdQuery, an object with thirteen listed
 * fields. fromJson keeps one nullable local per entry of RESPONSE_NAMES, fills each by its index
 * in a single scan, and builds the result with fallbacks for the fields that must be present.
 * toJson writes every field in the same order, with nested objects going through their own
 * adapters, such as AgeRatingAdapter8 and TrackingAdapter10, wrapped by pb.b_2 calls. The adapter
 * chain used for a field when reading must match the one used when writing.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.Logo as Logo

import app.adapters.LicenseTypeAdapter
import app.graphql.query.PlayerMetadataByAssetIdQuery.AgeRating7
import app.graphql.query.PlayerMetadataByAssetIdQuery.HeroLandscapeImage
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnSportsMatch
import app.graphql.query.PlayerMetadataByAssetIdQuery.ResumePosition5
import app.graphql.query.PlayerMetadataByAssetIdQuery.SportsStage
import app.graphql.query.PlayerMetadataByAssetIdQuery.StillImage7
import app.graphql.query.PlayerMetadataByAssetIdQuery.TitleImage3
import app.graphql.query.PlayerMetadataByAssetIdQuery.Tracking7
import app.graphql.query.PlayerMetadataByAssetIdQuery.Video7
import app.graphql.LicenseType

object TitleDetailsAdapter2 : pb.a_2<OnSportsMatch> {
  /**
   * Order matters: the when branches below use each name's position, from 0 for __typename to 12
   * for brands, so inserting or reordering a name shifts every branch after it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "ageRating", "resumePosition",
      "stillImage", "heroLandscapeImage", "titleImage", "licenseTypes", "sportsStage", "video", "tracking", "brands")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnSportsMatch {
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var ageRating: AgeRating7? = null
    var resumePosition: ResumePosition5? = null
    var stillImage: StillImage7? = null
    var heroLandscapeImage: HeroLandscapeImage? = null
    var titleImage: TitleImage3? = null
    var licenseTypes: List<LicenseType?>? = null
    var sportsStage: SportsStage? = null
    var video: Video7? = null
    var tracking: Tracking7? = null
    var brands: List<app.graphql.query.PlayerMetadataByAssetIdQuery.Brand3?>? = null
    loop@ while (true) {
      // The scan stops at the first result outside 0 to 12, leaving any field not yet seen at
      // null.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        // ageRating, resumePosition and tracking pass true as the second argument to pb.b_2.c,
        // while the other object fields do not, and the toJson calls repeat the same flag.
        3 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingAdapter8, true)).fromJson(reader, customScalarAdapters)
        4 -> resumePosition = pb.b_2.b(pb.b_2.c(ResumePositionAdapter5, true)).fromJson(reader, customScalarAdapters)
        5 -> stillImage = pb.b_2.b(pb.b_2.c(UrlAdapter7)).fromJson(reader, customScalarAdapters)
        6 -> heroLandscapeImage = pb.b_2.b(pb.b_2.c(VibrantColorAdapter)).fromJson(reader, customScalarAdapters)
        7 -> titleImage = pb.b_2.b(pb.b_2.c(UrlOnlyAdapter)).fromJson(reader, customScalarAdapters)
        // licenseTypes and brands are the only list fields, and their chains start with pb.b_2.a
        // around the element adapter, LicenseTypeAdapter or LogoAdapter.
        8 -> licenseTypes = pb.b_2.a(pb.b_2.b(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
        9 -> sportsStage = pb.b_2.b(pb.b_2.c(SportsCompetitionAdapter)).fromJson(reader, customScalarAdapters)
        10 -> video = pb.b_2.b(pb.b_2.c(DurationItemAdapter2)).fromJson(reader, customScalarAdapters)
        11 -> tracking = pb.b_2.b(pb.b_2.c(TrackingAdapter10, true)).fromJson(reader, customScalarAdapters)
        12 -> brands = pb.b_2.a(pb.b_2.b(pb.b_2.c(LogoAdapter))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // __typename, id, title, licenseTypes and brands are required, so a null one is handed to
    // pb.f_2.a with the reader and its name, while the other eight fields may stay null.
    // licenseTypes also drops null elements, so a list read as [A, null, B] becomes [A, B]. brands
    // keeps its null elements as read.
    return OnSportsMatch(
        __typename = typename ?: pb.f_2.a(reader, "__typename"),
        id = id ?: pb.f_2.a(reader, "id"),
        title = title ?: pb.f_2.a(reader, "title"),
        ageRating = ageRating,
        resumePosition = resumePosition,
        stillImage = stillImage,
        heroLandscapeImage = heroLandscapeImage,
        titleImage = titleImage,
        licenseTypes = (licenseTypes ?: pb.f_2.a(reader, "licenseTypes")).filterNotNull(),
        sportsStage = sportsStage,
        video = video,
        tracking = tracking,
        brands = brands ?: pb.f_2.a(reader, "brands")
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnSportsMatch) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingAdapter8, true)).toJson(writer, customScalarAdapters, value.ageRating)
    writer.G("resumePosition")
    pb.b_2.b(pb.b_2.c(ResumePositionAdapter5, true)).toJson(writer, customScalarAdapters, value.resumePosition)
    writer.G("stillImage")
    pb.b_2.b(pb.b_2.c(UrlAdapter7)).toJson(writer, customScalarAdapters, value.stillImage)
    writer.G("heroLandscapeImage")
    pb.b_2.b(pb.b_2.c(VibrantColorAdapter)).toJson(writer, customScalarAdapters, value.heroLandscapeImage)
    writer.G("titleImage")
    pb.b_2.b(pb.b_2.c(UrlOnlyAdapter)).toJson(writer, customScalarAdapters, value.titleImage)
    writer.G("licenseTypes")
    // licenseTypes is written as stored, so null elements dropped in fromJson are not restored.
    pb.b_2.a(pb.b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
    writer.G("sportsStage")
    pb.b_2.b(pb.b_2.c(SportsCompetitionAdapter)).toJson(writer, customScalarAdapters, value.sportsStage)
    writer.G("video")
    pb.b_2.b(pb.b_2.c(DurationItemAdapter2)).toJson(writer, customScalarAdapters, value.video)
    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(TrackingAdapter10, true)).toJson(writer, customScalarAdapters, value.tracking)
    writer.G("brands")
    // brands is written last, matching its position at the end of RESPONSE_NAMES.
    pb.b_2.a(pb.b_2.b(pb.b_2.c(LogoAdapter))).toJson(writer, customScalarAdapters, value.brands)
  }
}

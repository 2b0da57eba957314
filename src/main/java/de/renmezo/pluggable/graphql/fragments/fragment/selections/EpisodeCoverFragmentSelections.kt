/*
 * Builds the selection tree for an episode cover: the episode's own fields plus nested lists for
 * resume position, season, video, series, age rating, genres and tracking. Nested lists reach
 * their parents through e(...). ageRating reuses AgeRatingFragmentSelections.__root under the
 * AgeRating type name. Kotlin initializes the object's properties top to bottom, so logo must stay
 * above brands, and images, brands and genres must stay above series.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.ColorType
import schema.EpgNowIntent
import schema.HeroNavigator
import schema.IdType
import schema.ImageObject
import schema.ImageType
import schema.Injector
import schema.IntType
import schema.LicenseEntryType
import schema.LicenseType
import schema.LiveLaneBinding
import schema.MarkerKind
import schema.MarkerType
import schema.MarkingType
import schema.BrandType
import schema.ResumePositionType
import schema.SeasonType
import schema.SeriesType
import schema.StringType
import schema.TrackingType
import schema.VideoType
import schema.QualityType
import o9.o_2
import o9.p_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

object EpisodeCoverFragmentSelections {
  /**
   * Nested under the root's resumePosition entry. That is the only entry in this object marked
   * with d(...), naming includeResumePosition with false.
   */
  private val resumePosition: List<w_2> = listOf(
    q_2.a_2("position", s_2.b(IntType.type())).c()
  )

  private val season: List<w_2> = listOf(
    q_2.a_2("number", IntType.type()).c()
  )

  private val licenses: List<w_2> = listOf(
    q_2.a_2("startDate", LiveLaneBinding.type()).c(),
    q_2.a_2("endDate", LiveLaneBinding.type()).c(),
    q_2.a_2("type", LicenseType.type()).c()
  )

  private val markers: List<w_2> = listOf(
    q_2.a_2("type", MarkerKind.type()).c(),
    q_2.a_2("end", IntType.type()).c(),
    q_2.a_2("start", IntType.type()).c(),
    q_2.a_2("source", StringType.type()).c()
  )

  /**
   * The only parent of licenses and markers, so both lists must stay declared above it.
   */
  private val video: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("duration", IntType.type()).c(),
    q_2.a_2("quality", QualityType.type()).c(),
    q_2.a_2("licenses", s_2.a(LicenseEntryType.type())).e(licenses).c(),
    q_2.a_2("markers", s_2.a(MarkerType.type())).e(markers).c()
  )

  /**
   * Holds the same three fields as the images list in EpgFragmentSelections, including the
   * accentColorType-bound argument on accentColor, but in reverse order.
   */
  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(ColorType.type())).b(
        listOf(
          o_2.a_2("type", y_2("accentColorType")).a()
        )
    ).c(),
    q_2.a_2("url", s_2.b(StringType.type())).c(),
    q_2.a_2("type", s_2.b(ImageType.type())).c()
  )

  private val logo: List<w_2> = listOf(
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * Used only inside series. Each brand's logo takes the url-only logo list, not an accent-colour
   * variant.
   */
  private val brands: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("logo", s_2.b(ImageObject.type())).e(logo).c(),
    q_2.a_2("logoOpacity", IntType.type()).c()
  )

  /**
   * Used by the series genres entry and holds only name. The root genres entry uses genreDetails,
   * which adds type, although both are declared with HeroNavigator.
   */
  private val genres: List<w_2> = listOf(
    q_2.a_2("name", StringType.type()).c()
  )

  private val series: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("images", s_2.b(s_2.a(ImageObject.type()))).e(images).c(),
    q_2.a_2("brands", s_2.b(s_2.a(BrandType.type()))).e(brands).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("tagline", StringType.type()).c(),
    q_2.a_2("description", StringType.type()).c(),
    q_2.a_2("genres", s_2.b(s_2.a(HeroNavigator.type()))).e(genres).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.type()))).c(),
    q_2.a_2("path", StringType.type()).c()
  )

  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val genreDetails: List<w_2> = listOf(
    q_2.a_2("name", StringType.type()).c(),
    q_2.a_2("type", StringType.type()).c()
  )

  /**
   * Three plain string entries. None has an argument, condition or nested list.
   */
  private val tracking: List<w_2> = listOf(
    q_2.a_2("agofCode", StringType.type()).c(),
    q_2.a_2("externalAssetId", StringType.type()).c(),
    q_2.a_2("brand", StringType.type()).c()
  )

  /**
   * EpgEventBrandFragmentSelections reuses this list in its Episode branch, so changing an entry
   * here changes what that tree requests for episodes. licenseTypes and genres appear both here
   * and inside series, and the two genres entries use different sub-lists.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("number", IntType.type()).c(),
    q_2.a_2("endsAt", LiveLaneBinding.type()).c(),
    q_2.a_2("markings", s_2.a(MarkingType.type())).c(),
    q_2.a_2("description", StringType.type()).c(),
    q_2.a_2("resumePosition", ResumePositionType.type()).d(listOf(p_2("includeResumePosition", false))).e(resumePosition).c(),
    q_2.a_2("season", SeasonType.type()).e(season).c(),
    q_2.a_2("video", VideoType.type()).e(video).c(),
    q_2.a_2("series", SeriesType.type()).e(series).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("genres", s_2.b(s_2.a(HeroNavigator.type()))).e(genreDetails).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.type()))).c(),
    q_2.a_2("tracking", TrackingType.type()).e(tracking).c(),
    q_2.a_2("productPlacement", Injector.type()).c()
  )
}

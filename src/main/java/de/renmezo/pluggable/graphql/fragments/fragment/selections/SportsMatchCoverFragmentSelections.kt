/*
 * Holds the largest fixed selection in this group, for a sports match cover, exposed through
 * __root. Most nested lists attach directly to the root; only logo is nested twice, inside brands,
 * and licenses sits inside video. watchNext and resumePosition are each given, via d, an entry
 * pairing a named flag (includeWatchNext or includeResumePosition) with false, while no other
 * field gets a d entry. ageRating is conditioned on the AgeRating type name and reuses
 * AgeRatingFragmentSelections.__root. Declaration order matters, because Kotlin initializes object
 * properties from top to bottom.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.EasyTracker2
import schema.EpgNowIntent
import schema.IdScalar
import schema.ImageType
import schema.Injector
import schema.IntScalar
import schema.LicenseType
import schema.Licenses
import schema.LiveLaneBinding
import schema.Logo
import schema.Markings
import schema.ResumePosition
import schema.Sports
import schema.SportsCompetition
import schema.SportsStage
import schema.StringScalar
import schema.Tracking
import schema.Video
import schema.WatchNext
import o9.o_2
import o9.p_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

public object SportsMatchCoverFragmentSelections {
  /**
   * Unlike the hero selections, watchNext here has no asset sub-list. It holds only the label and
   * the two requirement flags.
   */
  private val watchNext: List<w_2> = listOf(
    q_2.a_2("label", StringScalar.type()).c(),
    q_2.a_2("isSubscriptionRequired", Injector.type()).c(),
    q_2.a_2("isRegistrationRequired", Injector.type()).c()
  )

  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringScalar.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val tracking: List<w_2> = listOf(
    q_2.a_2("agofCode", StringScalar.type()).c(),
    q_2.a_2("externalAssetId", StringScalar.type()).c(),
    q_2.a_2("brand", StringScalar.type()).c()
  )

  /**
   * Besides position, resumePosition takes assetId and watchedPercentage. That is more than the
   * single position field used by the hero's episode branch.
   */
  private val resumePosition: List<w_2> = listOf(
    q_2.a_2("assetId", s_2.b(IdScalar.type())).c(),
    q_2.a_2("position", s_2.b(IntScalar.type())).c(),
    q_2.a_2("watchedPercentage", s_2.b(IntScalar.type())).c()
  )

  private val logo: List<w_2> = listOf(
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  private val brands: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("logo", s_2.b(Logo.type())).e(logo).c(),
    q_2.a_2("logoOpacity", IntScalar.type()).c()
  )

  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
          o_2.a_2("type", y_2("accentColorType")).a()
        )).c(),
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  /**
   * Each license entry has a type and two LiveLaneBinding bounds. This list is nested only inside
   * video.
   */
  private val licenses: List<w_2> = listOf(
    q_2.a_2("type", LicenseType.type()).c(),
    q_2.a_2("startDate", LiveLaneBinding.type()).c(),
    q_2.a_2("endDate", LiveLaneBinding.type()).c()
  )

  private val video: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("licenses", s_2.a(Licenses.type())).e(licenses).c(),
    q_2.a_2("duration", IntScalar.type()).c()
  )

  private val sports: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c()
  )

  /**
   * This is a smaller set than SportsCompetitionFragmentSelections.__root: only id, title and
   * description, with no brands, images or sports.
   */
  private val sportsCompetition: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("description", StringScalar.type()).c()
  )

  private val sportsStage: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c()
  )

  /**
   * Entries mix plain fields with fields that take a sub-list. Each sub-list named here is
   * declared above, as the top-to-bottom initialization requires.
   */
  public val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("description", StringScalar.type()).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringScalar.type()))).c(),
    q_2.a_2("markings", s_2.a(Markings.type())).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.type()))).c(),
    q_2.a_2("watchNext", WatchNext.type()).d(listOf(
          p_2("includeWatchNext", false)
        )).e(watchNext).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("tracking", Tracking.type()).e(tracking).c(),
    q_2.a_2("resumePosition", ResumePosition.type()).d(listOf(
          p_2("includeResumePosition", false)
        )).e(resumePosition).c(),
    q_2.a_2("brands", s_2.b(s_2.a(EasyTracker2.type()))).e(brands).c(),
    q_2.a_2("images", s_2.b(s_2.a(Logo.type()))).e(images).c(),
    q_2.a_2("video", Video.type()).e(video).c(),
    q_2.a_2("startsAt", LiveLaneBinding.type()).c(),
    q_2.a_2("endsAt", LiveLaneBinding.type()).c(),
    q_2.a_2("path", StringScalar.type()).c(),
    q_2.a_2("sports", s_2.a(Sports.type())).e(sports).c(),
    q_2.a_2("sportsCompetition", SportsCompetition.type()).e(sportsCompetition).c(),
    q_2.a_2("sportsStage", SportsStage.type()).e(sportsStage).c()
  )
}

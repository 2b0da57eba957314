/*
 * Describes the field tree for a series watch-next hero. The root holds only id and watchNext, and
 * everything else hangs beneath watchNext's asset. Nested lists feed upward: resumePosition,
 * ageRating, video, season, genres and tracking go into onEpisode, onEpisode goes into asset under
 * the Episode type name, and asset goes into watchNext. As in any Kotlin object, initializers run
 * in declaration order, so a list must appear before the list that passes it to e. ageRating
 * reuses AgeRatingFragmentSelections.__root.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.Asset
import schema.EpgNowIntent
import schema.HeroNavigator
import schema.IdScalar
import schema.Injector
import schema.IntScalar
import schema.LicenseType
import schema.LiveLaneBinding
import schema.ResumePosition
import schema.Season
import schema.StringScalar
import schema.Tracking
import schema.Video
import schema.VideoQuality
import schema.WatchNext
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2

public object SeriesWatchNextHeroFragmentSelections {
  private val resumePosition: List<w_2> = listOf(
    q_2.a_2("position", s_2.b(IntScalar.type())).c()
  )

  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringScalar.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val video: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("duration", IntScalar.type()).c(),
    q_2.a_2("quality", VideoQuality.type()).c()
  )

  private val season: List<w_2> = listOf(
    q_2.a_2("number", IntScalar.type()).c()
  )

  private val genres: List<w_2> = listOf(
    q_2.a_2("name", StringScalar.type()).c(),
    q_2.a_2("type", StringScalar.type()).c()
  )

  private val tracking: List<w_2> = listOf(
    q_2.a_2("agofCode", StringScalar.type()).c(),
    q_2.a_2("externalAssetId", StringScalar.type()).c(),
    q_2.a_2("brand", StringScalar.type()).c()
  )

  /**
   * Episode branch. Unlike the series cover's episode list, it carries resumePosition, tracking,
   * genres, endsAt and airdate, but no path or markers.
   */
  private val onEpisode: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("preview", Injector.type()).c(),
    q_2.a_2("resumePosition", ResumePosition.type()).e(resumePosition).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("video", Video.type()).e(video).c(),
    q_2.a_2("number", IntScalar.type()).c(),
    q_2.a_2("season", Season.type()).e(season).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("endsAt", LiveLaneBinding.type()).c(),
    q_2.a_2("genres", s_2.b(s_2.a(HeroNavigator.type()))).e(genres).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.type()))).c(),
    q_2.a_2("tracking", Tracking.type()).e(tracking).c(),
    q_2.a_2("airdate", LiveLaneBinding.type()).c(),
    q_2.a_2("productPlacement", Injector.type()).c()
  )

  private val asset: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringScalar.type())).c(),
    r_2.a_2("Episode", listOf("Episode")).b(onEpisode).a()
  )

  private val watchNext: List<w_2> = listOf(
    q_2.a_2("label", StringScalar.type()).c(),
    q_2.a_2("isSubscriptionRequired", Injector.type()).c(),
    q_2.a_2("isRegistrationRequired", Injector.type()).c(),
    q_2.a_2("asset", Asset.type()).e(asset).c()
  )

  /**
   * watchNext gets, through b, an o_2 entry pairing returnFallback with the literal true. Unlike
   * the watchNext fields in the cover selections, it has no d entry attached.
   */
  public val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("watchNext", WatchNext.type()).b(listOf(
          o_2.a_2("returnFallback", true).a()
        )).e(watchNext).c()
  )
}

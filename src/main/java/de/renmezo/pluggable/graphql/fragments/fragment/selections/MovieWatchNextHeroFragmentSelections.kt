/*
 * Lists which fields a movie watch-next hero fragment asks for, from the root id down to the movie
 * behind its watch-next entry. Each private list is the child selection of one field in a later
 * list, attached through e(...), and __root is the only public list. Kotlin initializes an
 * object's properties top to bottom, so a list moved below the list that uses it would still be
 * null when that list is built.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.EpgNowIntent
import schema.LicenseType
import schema.LiveLaneBinding
import schema.HeroNavigator
import schema.Injector
import schema.Asset
import schema.Tracking
import schema.Video
import schema.WatchNext
import schema.ResumePosition
import schema.ID
import schema.IntType
import schema.Quality
import schema.StringType
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2

// Compiled selection sets of the movie watch-next hero fragment; nested sets come before the ones using them.
object MovieWatchNextHeroFragmentSelections {
  /**
   * Only the position is fetched; this list sits under onMovie's resumePosition field.
   */
  private val resumePosition: List<w_2> = listOf(
    q_2.a_2("position", s_2.b(IntType.type())).c()
  )

  /**
   * GraphQL returns __typename so the response can show whether the object is an AgeRating; the
   * shared AgeRatingFragmentSelections.__root applies only in that case.
   */
  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(
        AgeRatingFragmentSelections.__root
    ).a()
  )

  private val video: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("duration", IntType.type()).c(),
    q_2.a_2("quality", Quality.Value.type()).c()
  )

  private val genres: List<w_2> = listOf(
    q_2.a_2("name", StringType.type()).c(),
    q_2.a_2("type", StringType.type()).c()
  )

  private val tracking: List<w_2> = listOf(
    q_2.a_2("agofCode", StringType.type()).c(),
    q_2.a_2("externalAssetId", StringType.type()).c(),
    q_2.a_2("brand", StringType.type()).c()
  )

  /**
   * Read only when asset resolves to the Movie type condition below; genres and tracking pull in
   * their own small lists above.
   */
  private val onMovie: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("resumePosition", ResumePosition.type()).e(resumePosition).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("video", Video.type()).e(video).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("endsAt", LiveLaneBinding.type()).c(),
    q_2.a_2("genres", s_2.b(s_2.a(HeroNavigator.type()))).e(genres).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.Value.type()))).c(),
    q_2.a_2("tracking", Tracking.type()).e(tracking).c(),
    q_2.a_2("productPlacement", Injector.type()).c()
  )

  /**
   * An asset of any type other than Movie matches no branch, so it yields only __typename.
   */
  private val asset: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("Movie", listOf("Movie")).b(onMovie).a()
  )

  /**
   * The asset nested here is the movie shown by the hero.
   */
  private val watchNext: List<w_2> = listOf(
    q_2.a_2("label", StringType.type()).c(),
    q_2.a_2("isSubscriptionRequired", Injector.type()).c(),
    q_2.a_2("isRegistrationRequired", Injector.type()).c(),
    q_2.a_2("asset", Asset.type()).e(asset).c()
  )

  /**
   * watchNext is always asked for with returnFallback fixed to true, so callers cannot change that
   * argument.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("watchNext", WatchNext.type()).b(listOf(
        o_2.a_2("returnFallback", true).a()
    )).e(watchNext).c()
  )
}

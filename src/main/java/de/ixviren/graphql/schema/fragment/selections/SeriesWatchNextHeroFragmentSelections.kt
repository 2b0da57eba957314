/*
 * Lists the fields requested for a series hero that shows the next episode to watch. __root asks
 * only for the series id and watchNext. watchNext adds a label, the subscription and registration
 * flags, and asset. The asset's Episode branch in __onEpisode fans out to resume position, age
 * rating, video, season, genres and tracking. Age rating and tracking reuse
 * AgeRatingFragmentSelections.__root and TrackingFragmentSelections.__root, so edits to those
 * lists also change what this hero requests.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.IdType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.PlayableAssetType
import app.graphql.ResumePositionType
import app.graphql.SeasonQuery
import app.graphql.SeriesQuery
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import app.graphql.WatchNextQuery
import app.graphql.GenreType
import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2

/**
 * Each private list sits above the list that uses it, because the object's properties are
 * initialized in declaration order.
 */
object SeriesWatchNextHeroFragmentSelections {
  /**
   * Holds the single position field, attached to the episode's resumePosition in __onEpisode.
   */
  private val __resumePosition: List<b0_2> = listOf(
    v_2.a_2("position", x_2.b(IntType.type)).c()
  )

  /**
   * The fields from AgeRatingFragmentSelections.__root apply only when __typename is AgeRating.
   */
  private val __ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  /**
   * This video selection asks for quality and not markers, unlike the one in
   * SeriesCoverFragmentSelections.
   */
  private val __video: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("duration", IntType.type).c(),
    v_2.a_2("quality", VideoQuality.type).c()
  )

  private val __season: List<b0_2> = listOf(
    v_2.a_2("number", IntType.type).c()
  )

  /**
   * Each genre yields a name and a type. The series cover asks only for the name.
   */
  private val __genres: List<b0_2> = listOf(
    v_2.a_2("name", StringScalar.type).c(),
    v_2.a_2("type", StringScalar.type).c()
  )

  /**
   * Tracking fields come from TrackingFragmentSelections.__root and apply only when __typename is
   * JalveRix.
   */
  private val __tracking: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.type)).c(),
    w_2.a_2("JalveRix", listOf("JalveRix")).b(TrackingFragmentSelections.__root).a()
  )

  private val __onEpisode: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("preview", BooleanType.type).c(),
    v_2.a_2("resumePosition", ResumePositionType.type).e(__resumePosition).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(__ageRating).c(),
    v_2.a_2("video", VideoTypeCondition.type).e(__video).c(),
    v_2.a_2("number", IntType.type).c(),
    v_2.a_2("season", SeasonQuery.type).e(__season).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("endsAt", TimestampType.type).c(),
    v_2.a_2("genres", x_2.b(x_2.a(GenreType.type))).e(__genres).c(),
    v_2.a_2("licenseTypes", x_2.b(x_2.a(LicenseType.type))).c(),
    v_2.a_2("tracking", JalveRixType.type).e(__tracking).c(),
    v_2.a_2("airdate", TimestampType.type).c(),
    v_2.a_2("productPlacement", BooleanType.type).c()
  )

  /**
   * The fields in __onEpisode apply only when __typename is Episode.
   */
  private val __asset: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.type)).c(),
    w_2.a_2("Episode", listOf("Episode")).b(__onEpisode).a()
  )

  /**
   * The label and the two requirement flags sit on watchNext itself, next to the asset they
   * describe.
   */
  private val __watchNext: List<b0_2> = listOf(
    v_2.a_2("label", StringScalar.type).c(),
    v_2.a_2("isSubscriptionRequired", BooleanType.type).c(),
    v_2.a_2("isRegistrationRequired", BooleanType.type).c(),
    v_2.a_2("asset", PlayableAssetType.type).e(__asset).c()
  )

  /**
   * The watchNext argument keyed by SeriesQuery.secondReturnFallbackVariable is the literal true. It is not
   * taken from a variable, so it is the same for every query using this fragment.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("watchNext", WatchNextQuery.type).b(listOf(
        s_2.a_2(SeriesQuery.secondReturnFallbackVariable).b(true).a()
      )).e(__watchNext).c()
  )
}

/*
 * Declares the fields for a watch-next hero: the top level asks only for id and watchNext, and all
 * movie detail sits under watchNext.asset. MovieFragmentSelections reuses
 * MovieWatchNextFragmentSelections.__root for that asset, but this object builds its own Movie
 * branch in __onMovie, so the two stay separate when either changes. The lists nest from the
 * bottom up: __onMovie feeds __asset, __asset feeds __watchNext, and __watchNext feeds __root.
 * This matches the declaration order the object's initializers need.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.GenreType
import app.graphql.IdType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.MovieType
import app.graphql.PlayableAssetType
import app.graphql.ResumePositionType
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import app.graphql.WatchNextQuery

public object MovieWatchNextHeroFragmentSelections {
  private val __resumePosition: List<b0_2> = listOf(
      v_2.a_2(
          "position",
          x_2.b(IntType.type)
      ).c()
  )

  private val __ageRating: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "AgeRating",
          listOf(
              "AgeRating"
          )
      ).b(AgeRatingFragmentSelections.__root).a()
  )

  /**
   * Asks for id, duration and quality only, with no markers, which the plain watch-next video list
   * includes.
   */
  private val __video: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "duration",
          IntType.type
      ).c(),
      v_2.a_2(
          "quality",
          VideoQuality.type
      ).c()
  )

  private val __genres: List<b0_2> = listOf(
      v_2.a_2(
          "name",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "type",
          StringScalar.type
      ).c()
  )

  private val __tracking: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "JalveRix",
          listOf(
              "JalveRix"
          )
      ).b(TrackingFragmentSelections.__root).a()
  )

  /**
   * Movie fields under watchNext.asset. Compared with MovieWatchNextFragmentSelections.__root, it
   * adds markings and leaves out keywords and brands.
   */
  private val __onMovie: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "markings",
          x_2.a(MarkingType.type)
      ).c(),
      v_2.a_2(
          "resumePosition",
          ResumePositionType.resumePositionType
      ).e(__resumePosition).c(),
      v_2.a_2(
          "ageRating",
          AgeRatingType.type
      ).e(__ageRating).c(),
      v_2.a_2(
          "video",
          VideoTypeCondition.type
      ).e(__video).c(),
      v_2.a_2(
          "title",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "endsAt",
          TimestampType.type
      ).c(),
      v_2.a_2(
          "genres",
          x_2.b(x_2.a(GenreType.rootField))
      ).e(__genres).c(),
      v_2.a_2(
          "licenseTypes",
          x_2.b(x_2.a(LicenseType.descriptor))
      ).c(),
      v_2.a_2(
          "tracking",
          JalveRixType.type
      ).e(__tracking).c(),
      v_2.a_2(
          "productPlacement",
          BooleanType.type
      ).c()
  )

  /**
   * A typename entry plus a Movie-keyed entry, like the asset list of MovieFragmentSelections, but
   * its fields come from __onMovie.
   */
  private val __asset: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "Movie",
          listOf(
              "Movie"
          )
      ).b(__onMovie).a()
  )

  /**
   * Same four fields as the watchNext list in MovieFragmentSelections; only the asset list
   * differs.
   */
  private val __watchNext: List<b0_2> = listOf(
      v_2.a_2(
          "label",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "isSubscriptionRequired",
          BooleanType.type
      ).c(),
      v_2.a_2(
          "isRegistrationRequired",
          BooleanType.type
      ).c(),
      v_2.a_2(
          "asset",
          PlayableAssetType.type
      ).e(__asset).c()
  )

  /**
   * The full movie selection lists watchNext with no argument list, while this one passes an s_2
   * entry built from MovieType.getReturnFallbackType().
   */
  public val __root: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      // watchNext is requested with its argument set to true
      v_2.a_2(
          "watchNext",
          WatchNextQuery.type
      ).b(
          listOf(
              s_2.a_2(MovieType.getReturnFallbackType()).b(true).a()
          )
      ).e(__watchNext).c()
  )
}

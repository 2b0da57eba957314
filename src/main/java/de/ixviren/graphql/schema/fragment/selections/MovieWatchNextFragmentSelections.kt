/*
 * Declares the fields fetched for a movie shown as a watch-next asset, including the viewer's
 * resumePosition and the movie's endsAt time. __root is public, and MovieFragmentSelections nests
 * it as the Movie branch of watchNext.asset, so every change here also alters that larger tree.
 * The private lists above __root are the nested selections for its object fields. They are
 * declared first because the object's initializers run in order.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.GenreType
import app.graphql.IdType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.MarkerType
import app.graphql.MarkerType2
import app.graphql.ResumePositionType
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition

public object MovieWatchNextFragmentSelections {
  /**
   * Only position is requested from resumePosition.
   */
  private val __resumePosition: List<b0_2> = listOf(
      v_2.a_2(
          "position",
          x_2.b(IntType.type)
      ).c()
  )

  /**
   * A short brand selection of id, title and path, without the logo and livestream fields that the
   * full movie selection asks for.
   */
  private val __brands: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "title",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "path",
          StringScalar.type
      ).c()
  )

  /**
   * Same typename-plus-AgeRating shape as in MovieFragmentSelections, with the fields taken from
   * AgeRatingFragmentSelections.__root.
   */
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

  private val __markers: List<b0_2> = listOf(
      v_2.a_2(
          "type",
          MarkerType2.type
      ).c(),
      v_2.a_2(
          "end",
          IntType.type
      ).c(),
      v_2.a_2(
          "start",
          IntType.type
      ).c(),
      v_2.a_2(
          "source",
          StringScalar.type
      ).c()
  )

  /**
   * Asks for quality and markers but not licenses; the hero variant drops markers as well.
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
      ).c(),
      v_2.a_2(
          "markers",
          x_2.a(MarkerType.type)
      ).e(__markers).c()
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

  /**
   * Tracking fields for JalveRix objects come from TrackingFragmentSelections.__root, as in the
   * other two selection objects.
   */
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
   * Twelve top-level fields. Unlike the full movie selection, it includes resumePosition and
   * endsAt and leaves out description, images, trailer and languages.
   */
  public val __root: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "keywords",
          x_2.b(x_2.a(StringScalar.type))
      ).c(),
      v_2.a_2(
          "resumePosition",
          ResumePositionType.resumePositionType
      ).e(__resumePosition).c(),
      v_2.a_2(
          "brands",
          x_2.b(x_2.a(BrandType.brandType))
      ).e(__brands).c(),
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
}

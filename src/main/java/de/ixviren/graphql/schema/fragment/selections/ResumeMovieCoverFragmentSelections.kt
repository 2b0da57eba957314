/*
 * Lists the fields fetched for a resumable movie cover: brands with logos, images with two accent
 * colors, the video with its markers, the resume position, genres, age rating and tracking. A
 * small list for each nested object is declared first and plugged into the public __root, the only
 * entry point. Age rating and tracking pull in the root lists of AgeRatingFragmentSelections and
 * TrackingFragmentSelections. These apply only when __typename matches AgeRating or JalveRix.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.DateScalarAdapters
import app.graphql.GenreType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.MarkerType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.ResumePositionType
import app.graphql.StringScalar
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2

public object ResumeMovieCoverFragmentSelections {
  /**
   * Only url is requested for a brand logo here, with no accentColor as in the page teaser logo.
   */
  private val __logo: List<b0_2> = listOf(
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c(),
  )

  private val __brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(__logo).c(),
    v_2.a_2("logoOpacity", IntType.type).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
  )

  /**
   * This is the same pair of accentColor requests as in the page teaser images. VIBRANT and
   * DARK_VIBRANT need the distinct names lightAccentColor and darkAccentColor because their
   * arguments differ.
   */
  private val __images: List<b0_2> = listOf(
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a(
        "lightAccentColor").b(listOf(s_2.a_2(ImageAdapter.typeField).b("VIBRANT").a())).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a(
        "darkAccentColor").b(listOf(s_2.a_2(ImageAdapter.typeField).b("DARK_VIBRANT").a())).c(),
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c(),
  )

  /**
   * Markers are reached only through video.markers, so none come back when the video itself is
   * null.
   */
  private val __markers: List<b0_2> = listOf(
    v_2.a_2("type", MarkerType2.type).c(),
    v_2.a_2("end", IntType.type).c(),
    v_2.a_2("start", IntType.type).c(),
    v_2.a_2("source", StringScalar.adapter.type).c(),
  )

  private val __video: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("duration", IntType.type).c(),
    v_2.a_2("markers", x_2.a(MarkerType.type)).e(__markers).c(),
  )

  /**
   * position is the only resume field here, while ResumePositionFragmentSelections also asks for
   * watchedPercentage.
   */
  private val __resumePosition: List<b0_2> = listOf(
    v_2.a_2("position", x_2.b(IntType.type)).c(),
  )

  private val __genres: List<b0_2> = listOf(
    v_2.a_2("name", StringScalar.adapter.type).c(),
  )

  /**
   * __typename lets the response be matched to the AgeRating condition. tracking below follows the
   * same pattern with JalveRix.
   */
  private val __ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a(),
  )

  private val __tracking: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("JalveRix", listOf("JalveRix")).b(TrackingFragmentSelections.__root).a(),
  )

  /**
   * Every child list referenced here is declared above, so each is already built when this
   * initializer runs. This root list is what callers read to request or parse the movie cover.
   */
  public val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("endsAt", DateScalarAdapters.type).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.adapter.type))).c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.brandType))).e(__brands).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type))).e(__images).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("tagline", StringScalar.adapter.type).c(),
    v_2.a_2("video", VideoTypeCondition.type).e(__video).c(),
    v_2.a_2("resumePosition", ResumePositionType.resumePositionType).e(__resumePosition).c(),
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("genres", x_2.b(x_2.a(GenreType.rootField))).e(__genres).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.adapter.type))).c(),
    v_2.a_2("licenseTypes", x_2.b(x_2.a(LicenseType.descriptor))).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(__ageRating).c(),
    v_2.a_2("tracking", JalveRixType.type).e(__tracking).c(),
    v_2.a_2("productPlacement", BooleanType.type).c(),
  )
}

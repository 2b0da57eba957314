/*
 * Lists which fields a resume movie cover fragment asks for: brand, image, video, resume position,
 * genre, age rating and tracking data around a movie. Each private list is the child selection of
 * one __root field and is attached to it through e(...). Only ageRating reaches outside this file,
 * through the shared AgeRatingFragmentSelections.__root behind an AgeRating type condition. Since
 * Kotlin initializes object properties top to bottom, every child list is declared above __root,
 * which uses them all.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.EasyTracker2
import schema.EpgNowIntent
import schema.LicenseType
import schema.LiveLaneBinding
import schema.HeroNavigator
import schema.Image
import schema.ImageType
import schema.Injector
import schema.Marking
import schema.Marker
import schema.MarkerType
import schema.ResumePosition
import schema.Tracking
import schema.Video
import schema.ID
import schema.IntType
import schema.StringType
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

// Compiled selection sets of the resume movie cover fragment; nested sets come before the ones using them.
object ResumeMovieCoverFragmentSelections {
  /**
   * Only the logo URL is needed here, without an accent color.
   */
  private val logo: List<w_2> = listOf(
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * Brand identity plus its logo and logoOpacity.
   */
  private val brands: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("logo", s_2.b(Image.type())).e(logo).c(),
    q_2.a_2("logoOpacity", IntType.type()).c()
  )

  /**
   * The accentColor type is supplied through y_2 under the name accentColorType, as in the page
   * teaser cover fragment, rather than fixed here.
   */
  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
        o_2.a_2("type", y_2("accentColorType")).a()
    )).c(),
    q_2.a_2("type", s_2.b(ImageType.Value.type())).c(),
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * Each marker carries its type, start and end and a source string.
   */
  private val markers: List<w_2> = listOf(
    q_2.a_2("type", MarkerType.Value.type()).c(),
    q_2.a_2("end", IntType.type()).c(),
    q_2.a_2("start", IntType.type()).c(),
    q_2.a_2("source", StringType.type()).c()
  )

  /**
   * markers pulls in the list above for each marker of the video.
   */
  private val video: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("duration", IntType.type()).c(),
    q_2.a_2("markers", s_2.a(Marker.type())).e(markers).c()
  )

  /**
   * Holds only the position stored for resuming the movie.
   */
  private val resumePosition: List<w_2> = listOf(
    q_2.a_2("position", s_2.b(IntType.type())).c()
  )

  /**
   * Only the genre name is fetched.
   */
  private val genres: List<w_2> = listOf(
    q_2.a_2("name", StringType.type()).c()
  )

  /**
   * The shared AgeRatingFragmentSelections.__root applies only when __typename reports AgeRating.
   */
  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(
        AgeRatingFragmentSelections.__root
    ).a()
  )

  /**
   * The same three tracking fields as in the movie watch-next hero fragment.
   */
  private val tracking: List<w_2> = listOf(
    q_2.a_2("agofCode", StringType.type()).c(),
    q_2.a_2("externalAssetId", StringType.type()).c(),
    q_2.a_2("brand", StringType.type()).c()
  )

  /**
   * Each nested field here points at one of the lists above; markings is a list of Marking enum
   * values.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("markings", s_2.a(Marking.Value.type())).c(),
    q_2.a_2("endsAt", LiveLaneBinding.type()).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringType.type()))).c(),
    q_2.a_2("brands", s_2.b(s_2.a(EasyTracker2.type()))).e(brands).c(),
    q_2.a_2("images", s_2.b(s_2.a(Image.type()))).e(images).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("tagline", StringType.type()).c(),
    q_2.a_2("video", Video.type()).e(video).c(),
    q_2.a_2("resumePosition", ResumePosition.type()).e(resumePosition).c(),
    q_2.a_2("description", StringType.type()).c(),
    q_2.a_2("genres", s_2.b(s_2.a(HeroNavigator.type()))).e(genres).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringType.type()))).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.Value.type()))).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("tracking", Tracking.type()).e(tracking).c(),
    q_2.a_2("productPlacement", Injector.type()).c()
  )
}

/*
 * Holds a fixed tree of field selections for a series cover, built once when the object is first
 * accessed and exposed only through __root. Each private list names the sub-fields of one field
 * and is passed to e on the matching parent entry. The chains are: logo into brands, markers into
 * video, and season, video and ageRating1 into onEpisode, then onEpisode into asset and asset into
 * watchNext. Entries built with r_2 and a type name such as Episode or AgeRating sit next to a
 * __typename entry. Kotlin runs object property initializers from top to bottom, so every nested
 * list must be declared above the list that uses it.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.Asset
import schema.EasyTracker2
import schema.EpgNowIntent
import schema.HeroNavigator
import schema.IdScalar
import schema.ImageType
import schema.Injector
import schema.IntScalar
import schema.LicenseType
import schema.Logo
import schema.MarkerType
import schema.Markers
import schema.Markings
import schema.Season
import schema.StringScalar
import schema.Video
import schema.WatchNext
import o9.o_2
import o9.p_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

public object SeriesCoverFragmentSelections {
  private val logo: List<w_2> = listOf(
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  private val brands: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("logo", s_2.b(Logo.type())).e(logo).c(),
    q_2.a_2("logoOpacity", IntScalar.type()).c()
  )

  /**
   * accentColor receives, through b, a "type" entry whose value y_2 builds from the name
   * accentColorType rather than from a fixed value.
   */
  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
          o_2.a_2("type", y_2("accentColorType")).a()
        )).c(),
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  /**
   * This list is conditioned on the AgeRating type name and reuses the shared
   * AgeRatingFragmentSelections.__root list, so changes there reach this cover too.
   */
  private val ageRating: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringScalar.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val genres: List<w_2> = listOf(
    q_2.a_2("name", StringScalar.type()).c()
  )

  /**
   * It has the same entries as ageRating but is kept as a separate list: this one is attached
   * inside onEpisode, while ageRating is attached at the root.
   */
  private val ageRating1: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringScalar.type())).c(),
    r_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val season: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("number", IntScalar.type()).c()
  )

  private val markers: List<w_2> = listOf(
    q_2.a_2("type", MarkerType.type()).c(),
    q_2.a_2("end", IntScalar.type()).c(),
    q_2.a_2("start", IntScalar.type()).c(),
    q_2.a_2("source", StringScalar.type()).c()
  )

  private val video: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("duration", IntScalar.type()).c(),
    q_2.a_2("markers", s_2.a(Markers.type())).e(markers).c()
  )

  private val onEpisode: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("path", StringScalar.type()).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.type()))).c(),
    q_2.a_2("number", IntScalar.type()).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating1).c(),
    q_2.a_2("season", Season.type()).e(season).c(),
    q_2.a_2("video", Video.type()).e(video).c()
  )

  /**
   * Only the Episode branch gets sub-fields here. For any other type name, this list holds just
   * the __typename entry.
   */
  private val asset: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringScalar.type())).c(),
    r_2.a_2("Episode", listOf("Episode")).b(onEpisode).a()
  )

  private val watchNext: List<w_2> = listOf(
    q_2.a_2("asset", Asset.type()).e(asset).c()
  )

  /**
   * Public root selection. watchNext is given, via d, an entry pairing includeWatchNext with
   * false, and isBookmarked one pairing includeBookmark with false, so each of those two fields
   * carries its own named flag.
   */
  public val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("markings", s_2.a(Markings.type())).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringScalar.type()))).c(),
    q_2.a_2("brands", s_2.b(s_2.a(EasyTracker2.type()))).e(brands).c(),
    q_2.a_2("images", s_2.b(s_2.a(Logo.type()))).e(images).c(),
    q_2.a_2("ageRating", EpgNowIntent.type()).e(ageRating).c(),
    q_2.a_2("path", StringScalar.type()).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringScalar.type()))).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("tagline", StringScalar.type()).c(),
    q_2.a_2("numberOfSeasons", IntScalar.type()).c(),
    q_2.a_2("description", StringScalar.type()).c(),
    q_2.a_2("genres", s_2.b(s_2.a(HeroNavigator.type()))).e(genres).c(),
    q_2.a_2("licenseTypes", s_2.b(s_2.a(LicenseType.type()))).c(),
    q_2.a_2("watchNext", WatchNext.type()).d(listOf(
          p_2("includeWatchNext", false)
        )).e(watchNext).c(),
    q_2.a_2("isBookmarked", Injector.type()).d(listOf(
          p_2("includeBookmark", false)
        )).c()
  )
}

/*
 * Lists the fields a series cover requests, as nested lists of field entries built from fixed
 * values once, when the object is first used. __root is the only public list. Each private list
 * holds the sub-fields of one object-valued field and is attached to that field in a parent list.
 * The tree runs from __root to brands, images, ageRating, genres and watchNext, and from watchNext
 * through asset down to the episode's season, video and markers. Age rating fields come from
 * AgeRatingFragmentSelections.__root, so a change there also changes this selection.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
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
import app.graphql.PlayableAssetType
import app.graphql.SeasonQuery
import app.graphql.StringScalar
import app.graphql.VideoTypeCondition
import app.graphql.WatchNextQuery
import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.u_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2

/**
 * Each private list appears above every list that refers to it. The object's properties are
 * initialized in declaration order, so moving a list below one of its users breaks that order.
 */
object SeriesCoverFragmentSelections {
  private val __logo: List<b0_2> = listOf(
    v_2.a_2("url", x_2.b(StringScalar.type)).c()
  )

  private val __brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(__logo).c(),
    v_2.a_2("logoOpacity", IntType.type).c(),
    v_2.a_2("path", StringScalar.type).c()
  )

  /**
   * Both entries request accentColor. They differ only in the strings lightAccentColor and
   * darkAccentColor and in the value passed under ImageAdapter.typeField: VIBRANT for the first
   * and DARK_VIBRANT for the second. One image therefore yields two colors.
   */
  private val __images: List<b0_2> = listOf(
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a("lightAccentColor").b(
        listOf(
          s_2.a_2(ImageAdapter.typeField).b("VIBRANT").a()
        )
      ).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a("darkAccentColor").b(
        listOf(
          s_2.a_2(ImageAdapter.typeField).b("DARK_VIBRANT").a()
        )
      ).c(),
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.type)).c()
  )

  /**
   * __typename is requested next to the AgeRating entry, so the fields from
   * AgeRatingFragmentSelections.__root apply only when __typename is AgeRating.
   */
  private val __ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val __genres: List<b0_2> = listOf(
    v_2.a_2("name", StringScalar.type).c()
  )

  /**
   * Has the same entries as __ageRating, but it is attached to the episode's ageRating in
   * __onEpisode, not to the series.
   */
  private val __ageRating1: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(AgeRatingFragmentSelections.__root).a()
  )

  private val __season: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("number", IntType.type).c()
  )

  private val __markers: List<b0_2> = listOf(
    v_2.a_2("type", MarkerType.type).c(),
    v_2.a_2("end", IntType.type).c(),
    v_2.a_2("start", IntType.type).c(),
    v_2.a_2("source", StringScalar.type).c()
  )

  /**
   * The video of the next episode asks for markers, each with type, start, end and source from
   * __markers.
   */
  private val __video: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("duration", IntType.type).c(),
    v_2.a_2("markers", x_2.a(MarkerType2.type)).e(__markers).c()
  )

  private val __onEpisode: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("path", StringScalar.type).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("licenseTypes", x_2.b(x_2.a(LicenseType.type))).c(),
    v_2.a_2("number", IntType.type).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(__ageRating1).c(),
    v_2.a_2("season", SeasonQuery.type).e(__season).c(),
    v_2.a_2("video", VideoTypeCondition.type).e(__video).c()
  )

  /**
   * The fields in __onEpisode apply only when the asset's __typename is Episode. For any other
   * type, only __typename is selected here.
   */
  private val __asset: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.type)).c(),
    w_2.a_2("Episode", listOf("Episode")).b(__onEpisode).a()
  )

  private val __watchNext: List<b0_2> = listOf(
    v_2.a_2("asset", PlayableAssetType.type).e(__asset).c()
  )

  /**
   * watchNext and isBookmarked are the only entries with an extra list. They pair includeWatchNext
   * and includeBookmark with false, and no other field here carries such an entry.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.type))).c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.type))).e(__brands).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type))).e(__images).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(__ageRating).c(),
    v_2.a_2("path", StringScalar.type).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.type))).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("tagline", StringScalar.type).c(),
    v_2.a_2("numberOfSeasons", IntType.type).c(),
    v_2.a_2("description", StringScalar.type).c(),
    v_2.a_2("genres", x_2.b(x_2.a(GenreType.type))).e(__genres).c(),
    v_2.a_2("licenseTypes", x_2.b(x_2.a(LicenseType.type))).c(),
    v_2.a_2("watchNext", WatchNextQuery.type).d(listOf(
        u_2("includeWatchNext", false)
      )).e(__watchNext).c(),
    v_2.a_2("isBookmarked", BooleanType.type).d(listOf(
        u_2("includeBookmark", false)
      )).c()
  )
}

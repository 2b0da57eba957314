/*
 * Builds the field list read for a clip cover. Besides the clip's own fields, __root pulls in
 * nested lists for brands, images, video, age rating and tracking. It also pulls in a
 * linkedParents list that pairs __typename with eight entries, one per parent type name. Each of
 * those eight entries reuses the __root of another cover selection object. The age rating and
 * tracking entries reuse AgeRatingFragmentSelections and TrackingFragmentSelections in the same
 * way, so a change in any of those shared lists also changes what is read for clips.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2
import app.graphql.AgeRatingType
import app.graphql.AssetType
import app.graphql.BrandType
import app.graphql.ClipType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LanguageType
import app.graphql.MarkerType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.StringScalar
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import app.graphql.TimestampType

object ClipCoverFragmentSelections {
  /**
   * __typename is the GraphQL meta-field naming the concrete type of a value. Following the rule
   * stated on the tracking list in CompilationItemCoverFragmentSelections, a parent whose
   * __typename is Movie takes the fields of MovieCoverFragmentSelections.__root, and the other
   * seven entries do not apply to it.
   */
  private val linkedParents: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("Episode", listOf("Episode"))
        .b(EpisodeCoverFragmentSelections.__root).a(),
    w_2.a_2("Movie", listOf("Movie"))
        .b(MovieCoverFragmentSelections.__root).a(),
    w_2.a_2("Series", listOf("Series"))
        .b(SeriesCoverFragmentSelections.__root).a(),
    w_2.a_2("Compilation", listOf("Compilation"))
        .b(CompilationCoverFragmentSelections.__root).a(),
    w_2.a_2("SportsMatch", listOf("SportsMatch"))
        .b(SportsMatchCoverFragmentSelections.__root).a(),
    w_2.a_2("SportsCompetition", listOf("SportsCompetition"))
        .b(SportsCompetitionFragmentSelections.__root).a(),
    w_2.a_2("SportsStage", listOf("SportsStage"))
        .b(SportsStageCoverFragmentSelections.__root).a(),
    w_2.a_2("Season", listOf("Season"))
        .b(SeasonCoverFragmentSelections.__root).a()
  )

  /**
   * ageRating and tracking follow the same __typename pattern with a single type name each, so all
   * of their fields come from the shared fragment lists.
   */
  private val ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(
        AgeRatingFragmentSelections.__root).a()
  )

  private val tracking: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("JalveRix", listOf("JalveRix")).b(
        TrackingFragmentSelections.__root).a()
  )

  private val images: List<b0_2> = listOf(
    // accentColor is requested twice under different aliases, once per colour profile
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type))
        .a("lightAccentColor")
        .b(listOf(s_2.a_2(ImageAdapter.typeField)
            .b("VIBRANT").a())).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type))
        .a("darkAccentColor")
        .b(listOf(s_2.a_2(ImageAdapter.typeField)
            .b("DARK_VIBRANT").a())).c(),
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c()
  )

  /**
   * This logo list asks only for the url, unlike the brand cover's logo list, which also asks for
   * type and both accent colours.
   */
  private val logo: List<b0_2> = listOf(
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c()
  )

  private val brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(logo).c(),
    v_2.a_2("logoOpacity", IntType.type).c(),
    v_2.a_2("path", StringScalar.adapter.type).c()
  )

  private val audioLanguages: List<b0_2> = listOf(
    v_2.a_2("name", StringScalar.adapter.type).c()
  )

  private val markers: List<b0_2> = listOf(
    v_2.a_2("type", MarkerType.type).c(),
    v_2.a_2("end", IntType.type).c(),
    v_2.a_2("start", IntType.type).c(),
    v_2.a_2("source", StringScalar.adapter.type).c()
  )

  private val video: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("duration", IntType.type).c(),
    v_2.a_2("audioLanguages", x_2.a(LanguageType.type)).e(audioLanguages).c(),
    v_2.a_2("markers", x_2.a(MarkerType2.type)).e(markers).c()
  )

  /**
   * The private lists come first because Kotlin initialises object properties in textual order.
   * 'clipType' is passed after the type field in the same position that lightAccentColor and
   * darkAccentColor take in the images list.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("type", ClipType.type).a("clipType").c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("linkedParents", x_2.a(AssetType.type))
        .e(linkedParents).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(ageRating).c(),
    v_2.a_2("tracking", JalveRixType.type).e(tracking).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type)))
        .e(images).c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.type)))
        .e(brands).c(),
    v_2.a_2("video", VideoTypeCondition.type).e(video).c(),
    v_2.a_2("endsAt", TimestampType.type).c()
  )
}

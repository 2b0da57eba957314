/*
 * Builds the field list read for a single item of a compilation. __root combines the item's own
 * fields with a nested compilation list. That list in turn nests brands, each with a url-only logo
 * and a livestream, and images with two accent colours. Age rating and tracking reuse the shared
 * fragment lists behind __typename entries. The item's video list asks for id, duration and
 * licence windows, and two separate image lists serve the item and its compilation.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.u_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.CompilationAdapter
import app.graphql.GenreType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.LicenseType2
import app.graphql.LivestreamAdapter
import app.graphql.MarkingType
import app.graphql.ResumePositionType
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition

object CompilationItemCoverFragmentSelections {
  private val logo: List<b0_2> = listOf(
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c()
  )

  /**
   * This livestream list asks for agofCode and title in addition to the id and quality that the
   * brand cover's livestream list asks for.
   */
  private val livestream: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("agofCode", StringScalar.adapter.type).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("quality", VideoQuality.qualityType).c()
  )

  /**
   * Compared with the brands lists of the other cover objects, this one adds a livestream entry to
   * id, logo, title, logoOpacity and path.
   */
  private val brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(logo).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("livestream", LivestreamAdapter.type).e(livestream).c(),
    v_2.a_2("logoOpacity", IntType.type).c(),
    v_2.a_2("path", StringScalar.adapter.type).c()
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
   * compilation is a narrower set than CompilationCoverFragmentSelections.__root. It asks only for
   * id, markings, title, brands, path and images, with no age rating, genres or keywords.
   */
  private val compilation: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.type)))
        .e(brands).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type)))
        .e(images).c()
  )

  private val ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(
        AgeRatingFragmentSelections.__root).a()
  )

  private val genres: List<b0_2> = listOf(
    v_2.a_2("name", StringScalar.adapter.type).c(),
    v_2.a_2("type", StringScalar.adapter.type).c()
  )

  /**
   * images1 is the list __root uses for the item's own images: a single accentColor with nothing
   * passed after it. The aliased light and dark pair in images applies only to images nested under
   * compilation.
   */
  private val images1: List<b0_2> = listOf(
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).c(),
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c()
  )

  private val resumePosition: List<b0_2> = listOf(
    v_2.a_2("position", x_2.b(IntType.type)).c()
  )

  /**
   * Each licence has start and end timestamps and a type. These are read through video; the item's
   * top level requests only licenseTypes.
   */
  private val licenses: List<b0_2> = listOf(
    v_2.a_2("startDate", TimestampType.type).c(),
    v_2.a_2("endDate", TimestampType.type).c(),
    v_2.a_2("type", LicenseType.type).c()
  )

  private val video: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("duration", IntType.type).c(),
    v_2.a_2("licenses", x_2.a(LicenseType2.licenseType)).e(
        licenses).c()
  )

  /**
   * __typename tells whether the tracking value is a JalveRix, which decides whether the
   * TrackingFragmentSelections fields apply.
   */
  private val tracking: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("JalveRix", listOf("JalveRix")).b(
        TrackingFragmentSelections.__root).a()
  )

  /**
   * The private lists precede __root because Kotlin initialises object properties in textual
   * order. Keep the root images entry on images1 and the compilation entry on images, or the
   * colour fields read at each level change.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("compilation", CompilationAdapter.type).e(compilation).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(ageRating).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("endsAt", TimestampType.type).c(),
    v_2.a_2("genres", x_2.b(x_2.a(GenreType.rootField)))
        .e(genres).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type)))
        .e(images1).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
    // selected depending on the includeResumePosition variable
    v_2.a_2("resumePosition", ResumePositionType.type)
        .d(listOf(u_2("includeResumePosition", false))).e(resumePosition)
        .c(),
    v_2.a_2("startsAt", TimestampType.type).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("video", VideoTypeCondition.type).e(video).c(),
    v_2.a_2("tracking", JalveRixType.type).e(tracking).c(),
    v_2.a_2("productPlacement", BooleanType.type).c(),
    v_2.a_2("licenseTypes", x_2.b(x_2.a(LicenseType.type)))
        .c()
  )
}

/*
 * Builds the field list read for a compilation cover. It covers identity, markings, brands with
 * url-only logos, images with two accent colours, title, item count, age rating, tagline,
 * description, genres, keywords, license types and a bookmark flag. The nested lists above are
 * handed to the matching __root entries, and the age rating reuses
 * AgeRatingFragmentSelections.__root behind a __typename entry. ClipCoverFragmentSelections reads
 * this __root for linked parents whose type name is Compilation.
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
import app.graphql.GenreType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.StringScalar

object CompilationCoverFragmentSelections {
  private val logo: List<b0_2> = listOf(
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c()
  )

  /**
   * brands matches the brands list in ClipCoverFragmentSelections field for field: id, title,
   * url-only logo, logoOpacity and path. A change meant for both must be made in both.
   */
  private val brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(logo).c(),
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

  private val ageRating: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("AgeRating", listOf("AgeRating")).b(
        AgeRatingFragmentSelections.__root).a()
  )

  /**
   * CompilationItemCoverFragmentSelections holds its own private copy of this same name-and-type
   * genre list.
   */
  private val genres: List<b0_2> = listOf(
    v_2.a_2("name", StringScalar.adapter.type).c(),
    v_2.a_2("type", StringScalar.adapter.type).c()
  )

  /**
   * Every private list is declared before __root because Kotlin initialises object properties in
   * textual order and __root reads them.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("markings", x_2.a(MarkingType.type)).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.adapter.type)))
        .c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.type)))
        .e(brands).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type)))
        .e(images).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("numberOfItems", IntType.type).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
    v_2.a_2("ageRating", AgeRatingType.type).e(ageRating).c(),
    v_2.a_2("tagline", StringScalar.adapter.type).c(),
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("genres", x_2.b(x_2.a(GenreType.rootField)))
        .e(genres).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.adapter.type)))
        .c(),
    v_2.a_2("licenseTypes",
        x_2.b(x_2.a(LicenseType.type))).c(),
    // selected depending on the includeBookmark variable
    v_2.a_2("isBookmarked", BooleanType.type)
        .d(listOf(u_2("includeBookmark", false))).c()
  )
}

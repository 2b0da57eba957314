/*
 * Lists the fields requested for a sports competition. __root asks for the same id, title,
 * description, keywords and images as a sport, and adds brands and sports. Each private list is
 * the sub-selection of one field and is declared above the list that refers to it.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.BrandType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.SportType
import app.graphql.StringScalar
import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.x_2

object SportsCompetitionFragmentSelections {
  /**
   * Brand logos here ask for the image type as well as its url.
   */
  private val __logo: List<b0_2> = listOf(
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.type)).c()
  )

  /**
   * Sub-fields of each brand. This selection has no path field, unlike the brands in the series
   * cover.
   */
  private val __brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(__logo).c(),
    v_2.a_2("logoOpacity", IntType.type).c()
  )

  /**
   * The two accentColor entries differ in the strings lightAccentColor and darkAccentColor and in
   * the value VIBRANT or DARK_VIBRANT under ImageAdapter.typeField.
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

  private val __sports: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c()
  )

  /**
   * sports takes SportType.sportType rather than a type member like the other fields. It selects
   * only the id and title of each sport, through __sports.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("description", StringScalar.type).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.type))).c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.type))).e(__brands).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type))).e(__images).c(),
    v_2.a_2("sports", x_2.a(SportType.sportType)).e(__sports).c()
  )
}

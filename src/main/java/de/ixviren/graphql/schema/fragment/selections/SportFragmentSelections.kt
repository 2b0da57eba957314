/*
 * Lists the fields requested for a sport: id, title, description, keywords, a target link and
 * images. The link and the images each get their sub-fields from a private list declared above
 * __root.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.LinkAdapter
import app.graphql.HexColorCodeType
import app.graphql.PageType
import app.graphql.StringScalar
import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.x_2

object SportFragmentSelections {
  /**
   * Sub-fields of targetLink: title, page type and url.
   */
  private val __targetLink: List<b0_2> = listOf(
    v_2.a_2("title", StringScalar.type).c(),
    v_2.a_2("type", PageType.type).c(),
    v_2.a_2("url", x_2.b(StringScalar.type)).c()
  )

  /**
   * The two accentColor entries differ in the strings lightAccentColor and darkAccentColor and in
   * VIBRANT or DARK_VIBRANT under ImageAdapter.typeField. This gives two colors per image.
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

  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.type)).c(),
    v_2.a_2("description", StringScalar.type).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.type))).c(),
    v_2.a_2("targetLink", LinkAdapter.type).e(__targetLink).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type))).e(__images).c()
  )
}

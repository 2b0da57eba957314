/*
 * Builds the field list read for a brand cover: id, title, path, an isRadio flag, a logo, a
 * livestream and audio streams. The logo, livestream and audioStreams entries each take one of the
 * private lists declared above __root. A change to a nested field therefore goes in that private
 * list, not in __root. The logo list is the fullest logo selection in these files, with type, url
 * and both accent colours.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.x_2
import app.graphql.AudioStreamSelections
import app.graphql.BooleanType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.LivestreamAdapter
import app.graphql.StringScalar
import app.graphql.VideoQuality

object BrandCoverFragmentSelections {
  private val logo: List<b0_2> = listOf(
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    // accentColor is requested twice under different aliases, once per colour profile
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type))
        .a("lightAccentColor")
        .b(listOf(s_2.a_2(ImageAdapter.typeField)
            .b("VIBRANT").a())).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type))
        .a("darkAccentColor")
        .b(listOf(s_2.a_2(ImageAdapter.typeField)
            .b("DARK_VIBRANT").a())).c(),
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c()
  )

  private val livestream: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("quality", VideoQuality.qualityType).c()
  )

  private val audioStreams: List<b0_2> = listOf(
    v_2.a_2("url", StringScalar.adapter.type).c()
  )

  /**
   * Kotlin initialises object properties in textual order, so each nested list must be declared
   * before __root, which reads it while being built.
   */
  val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(logo).c(),
    v_2.a_2("livestream", LivestreamAdapter.type).e(livestream).c(),
    v_2.a_2("isRadio", BooleanType.type).c(),
    v_2.a_2("audioStreams", x_2.a(AudioStreamSelections.type))
        .e(audioStreams).c()
  )
}

/*
 * Lists the fields selected for a sport: id, title, description and keywords, a targetLink with
 * its own three sub-fields, and images whose accentColor is tied to the name accentColorType.
 * targetLink and images are declared first because __root passes them to e during initialization.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.IdScalar
import schema.ImageType
import schema.Logo
import schema.LinkType
import schema.StringScalar
import schema.TargetLink
import o9.o_2
import o9.q_2
import o9.s_2
import o9.w_2
import o9.y_2

public object SportFragmentSelections {
  private val targetLink: List<w_2> = listOf(
    q_2.a_2("title", StringScalar.type()).c(),
    q_2.a_2("type", LinkType.type()).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
          o_2.a_2("type", y_2("accentColorType")).a()
        )).c(),
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  public val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("description", StringScalar.type()).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringScalar.type()))).c(),
    q_2.a_2("targetLink", TargetLink.type()).e(targetLink).c(),
    q_2.a_2("images", s_2.b(s_2.a(Logo.type()))).e(images).c()
  )
}

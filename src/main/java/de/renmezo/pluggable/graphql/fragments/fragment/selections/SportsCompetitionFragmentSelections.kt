/*
 * Builds the field tree for a sports competition. Its root adds brands, images and sports beneath
 * the shared id, title, description and keywords. logo sits inside brands and must be declared
 * before it. The other nested lists are used only by __root, which comes last so all of them are
 * initialized when it runs.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.EasyTracker2
import schema.IdScalar
import schema.ImageType
import schema.IntScalar
import schema.Logo
import schema.Sports
import schema.StringScalar
import o9.o_2
import o9.q_2
import o9.s_2
import o9.w_2
import o9.y_2

public object SportsCompetitionFragmentSelections {
  private val logo: List<w_2> = listOf(
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  private val brands: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("logo", s_2.b(Logo.type())).e(logo).c(),
    q_2.a_2("logoOpacity", IntScalar.type()).c()
  )

  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
          o_2.a_2("type", y_2("accentColorType")).a()
        )).c(),
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringScalar.type())).c()
  )

  /**
   * Only the id and title of each sport are taken, the same pair that
   * SportsMatchCoverFragmentSelections uses.
   */
  private val sports: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c()
  )

  public val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdScalar.type())).c(),
    q_2.a_2("title", s_2.b(StringScalar.type())).c(),
    q_2.a_2("description", StringScalar.type()).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringScalar.type()))).c(),
    q_2.a_2("brands", s_2.b(s_2.a(EasyTracker2.type()))).e(brands).c(),
    q_2.a_2("images", s_2.b(s_2.a(Logo.type()))).e(images).c(),
    q_2.a_2("sports", s_2.a(Sports.type())).e(sports).c()
  )
}

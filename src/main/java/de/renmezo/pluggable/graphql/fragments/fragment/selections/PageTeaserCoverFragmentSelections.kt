/*
 * Lists which fields a page teaser cover fragment asks for: text and path fields on the teaser
 * itself, plus images and brands with their own nested lists. Child lists are attached to their
 * parent field through e(...), and __root is the only public list. Because Kotlin initializes
 * object properties in order, each child list must stay above the list that uses it.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.AccentColor
import schema.Image
import schema.ImageType
import schema.EasyTracker2
import schema.LiveLaneBinding
import schema.Injector
import schema.ID
import schema.IntType
import schema.Quality
import schema.StringType
import schema.Livestream
import schema.SettingsAdapter
import schema.LiveStreamGroup
import o9.o_2
import o9.q_2
import o9.s_2
import o9.w_2
import o9.y_2

// Compiled selection sets of the page teaser cover fragment; nested sets come before the ones using them.
object PageTeaserCoverFragmentSelections {
  /**
   * The accentColor type comes from the name accentColorType given to y_2, not from a literal, so
   * it is not fixed in this file.
   */
  private val images: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).b(listOf(
        o_2.a_2("type", y_2("accentColorType")).a()
    )).c(),
    q_2.a_2("type", s_2.b(ImageType.Value.type())).c(),
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * Details of a brand's livestream; liveStreamGroups and markings are lists of enum values.
   */
  private val livestream: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("liveStreamGroups", s_2.a(LiveStreamGroup.Value.type())).c(),
    q_2.a_2("agofCode", StringType.type()).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("quality", Quality.Value.type()).c(),
    q_2.a_2("markings", s_2.a(SettingsAdapter.Value.type())).c()
  )

  /**
   * Unlike images, accentColor is asked for here with no type argument.
   */
  private val logo: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(AccentColor.type())).c(),
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * One entry per teaser brand, including its livestream and logo lists above.
   */
  private val brands: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("livestream", Livestream.type()).e(livestream).c(),
    q_2.a_2("logo", s_2.b(Image.type())).e(logo).c(),
    q_2.a_2("hasVodContent", Injector.type()).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("logoOpacity", IntType.type()).c()
  )

  /**
   * images, startDate, endDate and brands each also carry a teaser-prefixed name, which keeps
   * their response keys apart from same-named fields of other fragments on the same object.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("description", StringType.type()).c(),
    q_2.a_2("relatedPathText", StringType.type()).c(),
    q_2.a_2("relatedPath", StringType.type()).c(),
    q_2.a_2("path", StringType.type()).c(),
    q_2.a_2("information", StringType.type()).c(),
    q_2.a_2("keywords", s_2.b(s_2.a(StringType.type()))).c(),
    q_2.a_2("images", s_2.b(s_2.a(Image.type()))).a("teaserImages").e(images).c(),
    q_2.a_2("startDate", LiveLaneBinding.type()).a("teaserStartDate").c(),
    q_2.a_2("endDate", LiveLaneBinding.type()).a("teaserEndDate").c(),
    q_2.a_2("brands", s_2.b(s_2.a(EasyTracker2.type()))).a("teaserBrands").e(brands).c(),
    q_2.a_2("label", StringType.type()).c()
  )
}

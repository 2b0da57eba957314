/*
 * Builds the nested selection tree for a brand, its livestream and that stream's EPG events as
 * lists of w_2 entries, with only __root public. Each child list reaches its parent entry through
 * e(...). The program entry branches by type name, and each branch reuses another selection
 * object's __root instead of repeating its fields. Kotlin initializes the object's properties top
 * to bottom, so each list stays declared above the lists that nest it.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.ColorType
import schema.EpgEventType
import schema.IdType
import schema.ImageObject
import schema.Injector
import schema.LazyViewModel
import schema.LiveLaneBinding
import schema.LiveStreamGroupType
import schema.LivestreamType
import schema.ProgramType
import schema.QualityType
import schema.SettingsAdapter
import schema.SettingsBinding
import schema.StringType
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

object EpgEventBrandFragmentSelections {
  /**
   * Holds only url and is nested only under the livestream's logo entry.
   */
  private val logo: List<w_2> = listOf(
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * Each on* list pairs __typename with one r_2 entry named after a single type. That entry's
   * contents come from the matching selection object's __root, so edits to that object show up in
   * this tree.
   */
  private val onEpgEntry: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("EpgEntry", listOf("EpgEntry")).b(EpgFragmentSelections.__root).a()
  )

  private val onMovie: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("Movie", listOf("Movie")).b(MovieCoverFragmentSelections.__root).a()
  )

  private val onEpisode: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("Episode", listOf("Episode")).b(EpisodeCoverFragmentSelections.__root).a()
  )

  private val onExtra: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("Extra", listOf("Extra")).b(ExtraCoverFragmentSelections.__root).a()
  )

  private val onCompilationItem: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("CompilationItem", listOf("CompilationItem")).b(CompilationItemCoverFragmentSelections.__root).a()
  )

  private val onSportsMatch: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("SportsMatch", listOf("SportsMatch")).b(SportsMatchCoverFragmentSelections.__root).a()
  )

  /**
   * Branches by type name. Each r_2 entry wraps the matching on* list, which repeats the same type
   * name one level down.
   */
  private val program: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("EpgEntry", listOf("EpgEntry")).b(onEpgEntry).a(),
    r_2.a_2("Movie", listOf("Movie")).b(onMovie).a(),
    r_2.a_2("Episode", listOf("Episode")).b(onEpisode).a(),
    r_2.a_2("Extra", listOf("Extra")).b(onExtra).a(),
    r_2.a_2("CompilationItem", listOf("CompilationItem")).b(onCompilationItem).a(),
    r_2.a_2("SportsMatch", listOf("SportsMatch")).b(onSportsMatch).a()
  )

  private val epgEvents: List<w_2> = listOf(
    q_2.a_2("startDate", s_2.b(LiveLaneBinding.type())).c(),
    q_2.a_2("endDate", s_2.b(LiveLaneBinding.type())).c(),
    q_2.a_2("program", ProgramType.type()).e(program).c()
  )

  private val externalIds: List<w_2> = listOf(
    q_2.a_2("AIT", StringType.type()).a("ait").c(),
    q_2.a_2("onId", StringType.type()).c(),
    q_2.a_2("tsId", StringType.type()).c(),
    q_2.a_2("svcId", StringType.type()).c()
  )

  /**
   * epgEvents is the only entry here with an argument list: the name first paired with
   * y_2("first"), so no fixed value is written here.
   */
  private val livestream: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("markings", s_2.a(SettingsAdapter.type())).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("agofCode", StringType.type()).c(),
    q_2.a_2("quality", QualityType.type()).c(),
    q_2.a_2("eventStream", Injector.type()).c(),
    q_2.a_2("gracenoteId", StringType.type()).c(),
    q_2.a_2("liveStreamGroups", s_2.a(LiveStreamGroupType.type())).c(),
    q_2.a_2("logo", s_2.b(ImageObject.type())).e(logo).c(),
    q_2.a_2("epgEvents", s_2.b(s_2.a(EpgEventType.type()))).b(
        listOf(
          o_2.a_2("first", y_2("first")).a()
        )
    ).e(epgEvents).c(),
    q_2.a_2("externalIds", SettingsBinding.type()).e(externalIds).c()
  )

  /**
   * Used only by the root logo entry. Adding accentColor means the brand logo and the livestream
   * logo request different fields under the same name.
   */
  private val accentLogo: List<w_2> = listOf(
    q_2.a_2("accentColor", s_2.b(ColorType.type())).c(),
    q_2.a_2("url", s_2.b(StringType.type())).c()
  )

  /**
   * Initializing this pulls in livestream, which carries epgEvents, program and externalIds.
   * Through program's branches it also pulls in six other selection objects.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("markings", s_2.a(LazyViewModel.type())).c(),
    q_2.a_2("livestream", LivestreamType.type()).e(livestream).c(),
    q_2.a_2("logo", s_2.b(ImageObject.type())).e(accentLogo).c(),
    q_2.a_2("hasVodContent", Injector.type()).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c()
  )
}

/*
 * Builds the selection list for one EPG entry: id, start and end dates, images, titles and a
 * livestream entry. The livestream entry reuses LivestreamFragmentSelections.__root under the
 * Livestream type name. EpgEventBrandFragmentSelections splices this __root into its EpgEntry
 * branch.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.ColorType
import schema.ImageObject
import schema.ImageType
import schema.IdType
import schema.LiveLaneBinding
import schema.LivestreamType
import schema.StringType
import o9.p_2
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

object EpgFragmentSelections {
  /**
   * accentColor is the only entry here with an argument, bound to y_2("accentColorType").
   */
  private val images: List<w_2> = listOf(
    q_2.a_2("type", s_2.b(ImageType.type())).c(),
    q_2.a_2("url", s_2.b(StringType.type())).c(),
    q_2.a_2("accentColor", s_2.b(ColorType.type())).b(
        listOf(
          o_2.a_2("type", y_2("accentColorType")).a()
        )
    ).c()
  )

  private val livestream: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("Livestream", listOf("Livestream")).b(LivestreamFragmentSelections.__root).a()
  )

  /**
   * Only livestream carries d(...) naming includeLivestreamInEpgFragment with false. This is the
   * same shape as resumePosition in EpisodeCoverFragmentSelections.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(IdType.type())).c(),
    q_2.a_2("startDate", s_2.b(LiveLaneBinding.type())).c(),
    q_2.a_2("endDate", s_2.b(LiveLaneBinding.type())).c(),
    q_2.a_2("images", s_2.b(s_2.a(ImageObject.type()))).e(images).c(),
    q_2.a_2("title", s_2.b(StringType.type())).c(),
    q_2.a_2("secondaryTitle", StringType.type()).c(),
    q_2.a_2("livestream", LivestreamType.type()).d(listOf(p_2("includeLivestreamInEpgFragment", false))).e(livestream).c()
  )
}

package app.mapper

import app.graphql.query.LandingPageQuery
import app.model2.TargetLink
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.TargetLinkPageType
import epg.model.Lane2
import epg.model.LaneType
import epg.model.PersonalisationLaneInfo

internal object PageMapper3 {

  /**
   * Takes the headline of the first lane variant in this order whose headline is non-null. A lane
   * that is present but has no headline falls through to the next one.
   */
  private fun resolveBlockTitle(block: LandingPageQuery.Block): String? =
    block.standardLane?.headline
      ?: block.liveLane?.headline
      ?: block.highlightLane?.headline
      ?: block.channelLane?.headline
      ?: block.sportsTypeLane?.headline
      ?: block.featuredLane?.headline
      ?: block.resumeLane?.headline
      ?: block.bookmarkLane?.headline
      ?: block.recoForYouLane?.headline
      ?: block.genreLane?.headline
      ?: block.collectionLane?.headline
      ?: block.teaserLane?.headline
      ?: block.startPersonalizationSelectionLane?.headline
      ?: block.playlistLane?.headline

  private fun mapBlockGradient(block: LandingPageQuery.Block): PersonalisationLaneInfo? =
    block.startPersonalizationSelectionLane?.let {
      PersonalisationLaneInfo(it.description, it.buttonLabel, it.userHasSelectedItems)
    }

  /**
   * Only these three lane kinds carry a link. Each comes as its own generated TargetLink type, so
   * each needs its own mapper.
   */
  private fun mapBlockLink(block: LandingPageQuery.Block): TargetLink? =
    block.standardLane?.targetLink?.let(::mapItemLink)
      ?: block.sportsTypeLane?.targetLink?.let(::mapPageLink)
      ?: block.startPersonalizationSelectionLane?.targetLink?.let(::mapWebLink)

  private fun mapPageLink(targetLink: LandingPageQuery.TargetLink1) =
    TargetLink(
      targetLink.title,
      targetLink.url,
      TargetLinkPageType.from(targetLink.type?.rawValue)
    )

  private fun mapItemLink(targetLink: LandingPageQuery.TargetLink) =
    TargetLink(
      targetLink.title,
      targetLink.url,
      TargetLinkPageType.from(targetLink.type?.rawValue)
    )

  /**
   * This link type is mapped without a title, so the title is always null.
   */
  private fun mapWebLink(targetLink: LandingPageQuery.TargetLink2) =
    TargetLink(
      null,
      targetLink.url,
      TargetLinkPageType.from(targetLink.type?.rawValue)
    )

  /**
   * Null blocks are skipped. One Lane2 is built per remaining block, in the same order as the
   * page.
   */
  fun mapPage(page: LandingPageQuery.OnLandingPage): List<Lane2> =
    page.blocks.filterNotNull().map { block ->

      val laneType = LaneType.fromTypename(block.typename)

      Lane2(
        id = block.id,
        title = resolveBlockTitle(block),
        // Hero lanes count as personalized unless the block states otherwise
        isPersonalized = block.isPersonalized ?: (laneType == LaneType.HERO_LANE),
        laneType = laneType,
        recoCorrelationId = block.recoForYouLane?.recommendation?.recoCorrelationId,
        mergedId = block.anchorId,
        targetLink = mapBlockLink(block),
        teaserType = mapBlockGradient(block),
        thumbnail = block.playlistLane?.laneArtLogo?.let {
          Image(
            type = Image.ImageType.ART_LOGO,
            url = it.url
          )
        }
      )
    }
}

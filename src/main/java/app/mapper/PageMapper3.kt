/*
 * Builds the list of Lane models for a landing page from a LandingPageQuery result. Each block
 * exposes typed on-variant accessors, and the private helpers take the headline, target link and
 * personalisation info from whichever of these variants are non-null, checking them in a fixed
 * order. mapPage reads the lane type from the block's __typename and puts these values together
 * into one Lane per non-null block.
 */
package app.mapper

import app.graphql.query.LandingPageQuery
import app.model2.TargetLink
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.TargetLinkPageType
import epg.model.Lane
import epg.model.LaneType
import epg.model.PersonalisationLaneInfo

internal object PageMapper3 {

  /**
   * Returns the headline of the first listed variant whose headline is non-null, so a present
   * variant with a null headline falls through to the next one. For example, a block with only
   * onLiveLane set gives that lane's headline. The result is null when nothing matches.
   */
  private fun resolveBlockTitle(block: LandingPageQuery.Block): String? =
    block.onStandardLane?.headline
      ?: block.onLiveLane?.headline
      ?: block.onHighlightLane?.headline
      ?: block.onChannelLane?.headline
      ?: block.onSportsTypeLane?.headline
      ?: block.onFeaturedLane?.headline
      ?: block.onResumeLane?.headline
      ?: block.onBookmarkLane?.headline
      ?: block.onRecoForYouLane?.headline
      ?: block.onGenreLane?.headline
      ?: block.onCollectionLane?.headline
      ?: block.onTeaserLane?.headline
      ?: block.onStartPersonalizationSelectionLane?.headline
      ?: block.onPlaylistLane?.headline
      ?: block.onWatchAssistantLane?.headline

  /**
   * Only start-personalization-selection blocks produce info; every other block gives null.
   */
  private fun mapBlockGradient(block: LandingPageQuery.Block): PersonalisationLaneInfo? =
    block.onStartPersonalizationSelectionLane?.let {
      PersonalisationLaneInfo(it.description, it.buttonLabel, it.userHasSelectedItems)
    }

  /**
   * Only these four variants supply a link, and each is tried in turn. The query exposes separate
   * TargetLink, TargetLink1 and TargetLink2 classes, so each one needs its own mapper; standard
   * and watch-assistant lanes share TargetLink.
   */
  private fun mapBlockLink(block: LandingPageQuery.Block): TargetLink? =
    block.onStandardLane?.targetLink?.let(::mapItemLink)
      ?: block.onSportsTypeLane?.targetLink?.let(::mapPageLink)
      ?: block.onStartPersonalizationSelectionLane?.targetLink?.let(::mapWebLink)
      ?: block.onWatchAssistantLane?.targetLink?.let(::mapItemLink)

  /**
   * A null type passes a null raw value to TargetLinkPageType.from.
   */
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
   * Unlike the other two link mappers, this one always leaves the title null.
   */
  private fun mapWebLink(targetLink: LandingPageQuery.TargetLink2) =
    TargetLink(
      null,
      targetLink.url,
      TargetLinkPageType.from(targetLink.type?.rawValue)
    )

  /**
   * Null blocks are skipped. One Lane is built per remaining block, in the same order as the
   * page.
   */
  fun mapPage(page: LandingPageQuery.OnLandingPage): List<Lane> =
    page.blocks.filterNotNull().map { block ->

      val laneType = LaneType.findByLabel(block.__typename)

      // laneType is looked up once and then used for both the personalization default and the type
      // field.
      Lane(
        id = block.id,
        headline = resolveBlockTitle(block),
        // Hero lanes count as personalized unless the block states otherwise
        isPersonalized = block.isPersonalized ?: (laneType == LaneType.HERO_LANE),
        type = laneType,
        recoCorrelationId = block.onRecoForYouLane?.recommendation?.recoCorrelationId,
        anchorId = block.anchorId,
        targetLink = mapBlockLink(block),
        description = block.onWatchAssistantLane?.description,
        personalisationInfo = mapBlockGradient(block),
        image = block.onPlaylistLane?.laneArtLogo?.let {
          // Only playlist blocks that carry a laneArtLogo get an image; all other blocks get null.
          Image(
            type = Image.ImageType.ART_LOGO,
            url = it.url
          )
        }
      )
    }
}

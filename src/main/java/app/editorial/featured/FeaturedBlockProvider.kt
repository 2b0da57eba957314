/*
 * Loads an editorial featured block and turns it into a lane of cards. load asks the source for
 * one item more than the page size. On success it emits placement for the shown assets, then shows
 * the state built by buildState. buildState caps the cards at DEFAULT_PAGE_SIZE, enables the
 * header's view-all action only when the extra item came back, and maps each asset through
 * itemMapper with a click callback. On failure the error is logged and emitted, and the block
 * hides.
 */
package app.editorial.featured

import app.analytics.events.TeaserClicked
import app.logging.untaggedLogger
import app.browse2.BlockAsset
import app.browse2.BlockRequestBuilder
import app.browse2.FeaturedBlock
import app.browse2.FeaturedBlockSource
import app.page.BlockSpec
import app.page.ViewModelFactory
import text.UiText
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockSkeleton
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList

class FeaturedBlockProvider(
  override val spec: BlockSpec,
  private val dataSource: FeaturedBlockSource,
  private val itemMapper: FeaturedCardMapper,
) : MobileEditorialBlockViewModel<BlockSkeleton>() {

  interface FeaturedBlockListener : ViewModelFactory

  companion object {
    private const val DEFAULT_PAGE_SIZE: Int = 20
  }

  private val logger by untaggedLogger()

  override val fallbackContent: BlockSkeleton = FeaturedPlaceholderBlockUiModel()

  private fun buildState(block: FeaturedBlock): FeaturedBlockUiModel {
    val displayedAssets = block.items.take(DEFAULT_PAGE_SIZE)
    // With 21 items loaded, 20 are shown and the header gets the action. With 20 or fewer,
    // onActionClick is null.
    val viewAllAction = if (block.items.size > DEFAULT_PAGE_SIZE) {
      { emitShowAll(displayedAssets.size) }
    } else {
      null
    }

    // Each card gets its zero-based index and the shown count, not the loaded count, so
    // teasersCount is never above 20.
    val items = displayedAssets.mapIndexed { index, asset ->
      asset.toItem(index, block.headline, displayedAssets.size)
    }.toPersistentList()

    return FeaturedBlockUiModel(
      header = BlockHeader(
        headline = UiText.of(block.headline),
        onActionClick = viewAllAction,
      ),
      cards = items,
      onVisibleIndexesUpdate = { visibleIndexes -> emitItemsVisibilityChanged(visibleIndexes) },
    )
  }

  private fun BlockAsset.toItem(
    position: Int,
    headline: String,
    itemCount: Int,
  ) = itemMapper.toCard(this) { action ->
    emitAction(action)
    // The action is emitted before the analytics event. lanePosition is this block's currentIndex,
    // and teaserPosition is the card's own index.
    emitEvent(
      TeaserClicked(
        laneLabel = headline,
        lanePosition = currentIndex,
        laneType = spec.type,
        teaserPosition = position,
        teasersCount = itemCount,
        assetId = resolveAssetId(asset),
      ),
    )
  }

  override suspend fun load() {
    val request = BlockRequestBuilder(spec) {
      // one item more than shown tells whether a "view all" action is needed
      it.setItemCount(DEFAULT_PAGE_SIZE + 1)
    }.build()
    val result = dataSource.fetch(request)
    if (result.isSuccess) {
      val loadedBlock = result.value
      val assets = loadedBlock.items.take(DEFAULT_PAGE_SIZE).map { it.asset }
      // Placement receives only the shown assets, not the extra item used only to detect
      // whether "view all" is needed.
      emitAttachBlockPlacement(assets)
      showContent(buildState(loadedBlock))
    }
    // No placement or content is emitted on this path, since the success branch did not run.
    result.errorOrNull()?.let { error ->
      logger.error()?.log(null) { "Error while loading featured block" }
      emitError(error)
      hide()
    }
  }
}

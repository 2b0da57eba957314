/*
 * Loads one editorial collection block and turns it into a row of cards. load fetches the carousel
 * for the block spec and maps each teaser to a card. Each card's click both emits an analytics
 * event and emits a navigation action. Visible-range updates from the row are handed back to the
 * base view model. On failure the block logs a warning, passes the error on and hides itself.
 */
package editorial

import app.analytics.events.TeaserClicked
import editorial.block.BlockFooter
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import app.browse2.BlockRequestBuilder
import app.browse2.CarouselBlock
import app.browse2.CarouselBlockSource
import app.catalog2.PageTeaser
import de.ixviren.mobile.ui.widget.BlockHeader
import kotlinx.collections.immutable.toPersistentList
import app.logging.Logger
import app.logging.loggerDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import text.UiText

class CollectionBlockLoader(
    override val spec: BlockSpec,
    private val dataSource: CarouselBlockSource,
    private val blockItemMapper: CollectionBlockItemMapper,
) : MobileEditorialBlockViewModel<BlockFooter>() {
    interface CollectionBlockDependencies : ViewModelFactory

    private val logger: Logger by loggerDelegate()

    override suspend fun load() {
        dataSource
            .fetch(BlockRequestBuilder(spec).build())
            .onSuccess { block ->
                emitAttachBlockPlacement(block.items)
                showContent(toCollectionBlock(block))
            }.onFailure { error ->
                logger.warn { "Error while loading collection block" }
                // A failed fetch never shows content: the error is emitted first, then the block
                // is hidden.
                emitError(error)
                hide()
            }
    }

    private fun toCollectionBlock(block: CarouselBlock): CollectionBlockUiModel {
        val teasers = block.items
        val cards =
            teasers.mapIndexed { index, teaser ->
                blockItemMapper.toCard(teaser) { trackCardClick(block, teaser, teasers, index) }
            }
        return CollectionBlockUiModel(
            header = BlockHeader(headline = UiText.fromString(block.headline)),
            cards = cards.toPersistentList(),
            onVisibleIndexesUpdate = { range -> trackVisibleRange(range) },
        )
    }

    private fun trackCardClick(
        block: CarouselBlock,
        teaser: PageTeaser,
        teasers: List<PageTeaser>,
        index: Int,
    ) {
        emitEvent(
            TeaserClicked(
                laneLabel = block.headline,
                lanePosition = currentIndex,
                laneType = spec.type,
                teaserPosition = index,
                teasersCount = teasers.size,
                assetId = teaser.id,
            ),
        )

        emitAction(BrowseAction.CollectionClick(path = teaser.path))
    }

    private fun trackVisibleRange(visibleIndexes: IntRange) {
        emitItemsVisibilityChanged(visibleIndexes)
    }
}

/*
 * Loads a genre block for the block's spec and turns it into a UI model for a row of genre cards.
 * load() builds a request from the spec and fetches the block; on success it reports the block's
 * items and shows the mapped model, and on failure it logs, emits the error and hides the block.
 * Each card's click handler emits a TeaserClicked analytics event carrying the card's position and
 * the lane's size, then a genre browse action.
 */
package editorial.block.genre

import app.analytics.events.TeaserClicked
import app.browse2.BlockRequestBuilder
import app.browse2.GenreBlock
import app.browse2.GenreBlockSource
import app.catalog2.GenreItem
import app.logging.Logger
import app.logging.loggerDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import text.UiText
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockEmptyState
import editorial.block.MobileEditorialBlockViewModel
import editorial.block.BrowseAction
import kotlinx.collections.immutable.toPersistentList

class GenreBlockViewModel(
    override val spec: BlockSpec,
    private val genreBlockDataSource: GenreBlockSource,
    private val itemMapper: GenreCardFactory,
) : MobileEditorialBlockViewModel<BlockEmptyState>() {

    private val logger: Logger by loggerDelegate()

    /**
     * Created once, so fallbackContent returns the same placeholder instance on every read.
     */
    private val placeholder = GenrePlaceholderBlockUiModel()
    override val fallbackContent: BlockEmptyState
        get() = placeholder

    override suspend fun load() {
        val request = BlockRequestBuilder(spec).build()

        genreBlockDataSource.fetch(request)
            .onSuccess { block ->
                emitAttachBlockPlacement(block.items)
                showContent(block.mapBlock())
            }
            .onFailure { error ->
                logger.w { "Error while loading genre block" }
                emitError(error)
                hide()
            }
    }

    private fun GenreBlock.mapBlock(): GenreBlockUiModel {
        // Keeps the block's items under a second name, because the `items` declared next shadows
        // the receiver property inside the click lambdas.
        val limitedItems = items
        val items = limitedItems.mapIndexed { index, item ->
            itemMapper.create(item) {
                onItemClicked(
                    block = this@mapBlock,
                    item = item,
                    allItems = limitedItems,
                    itemIndex = index,
                )
            }
        }.toPersistentList()
        return GenreBlockUiModel(
            header = BlockHeader(headline = UiText.from(headline)),
            cards = items,
            onVisibleIndexesUpdate = { range -> onVisibleIndexesChanged(range) },
        )
    }

    private fun onItemClicked(
        block: GenreBlock,
        item: GenreItem,
        allItems: List<GenreItem>,
        itemIndex: Int,
    ) {
        // Positions are zero-based within the fetched list: clicking the third of five cards gives
        // teaserPosition 2 and teasersCount 5, while lanePosition comes from currentIndex.
        emitEvent(
            TeaserClicked(
                laneLabel = block.headline,
                lanePosition = currentIndex,
                laneType = spec.type,
                teasersCount = allItems.size,
                teaserPosition = itemIndex,
                assetId = item.id,
            ),
        )
        emitAction(BrowseAction.GenreClick(item))
    }

    private fun onVisibleIndexesChanged(visibleIndexes: IntRange) {
        emitItemsVisibilityChanged(visibleIndexes)
    }

    interface GenreBlockEvent : ViewModelFactory
}

/*
 * Loads a channel block for an editorial page. load builds a request from the spec asking for 30
 * items and fetches it from the data source. On success it maps the result into a
 * ChannelBlockUiModel and shows it as content. On failure it logs a warning, emits the error and
 * hides the block. Each card's click callback emits a TeaserClicked analytics event and then a
 * ChannelClick browse action. The UI model's visible-range callback is forwarded to
 * emitItemsVisibilityChanged, and fallbackContent returns a shared placeholder model.
 */
package channelblock

import app.analytics.events.TeaserClicked
import app.browse2.BlockRequestBuilder
import app.browse2.ChannelBlock
import app.browse2.ChannelBlockSource
import app.catalog2.ChannelCollection
import app.logging.untaggedDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import asset.ChannelCardFactory
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockUiModel
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList
import text.UiText

class ChannelBlockLoader(
    override val spec: BlockSpec,
    private val dataSource: ChannelBlockSource,
    private val uiModelMapper: ChannelCardFactory,
) : MobileEditorialBlockViewModel<BlockUiModel>() {

    private val logger by untaggedDelegate()
    /**
     * Created once, so fallbackContent returns the same instance on every read.
     */
    private val placeholderModel = ChannelPlaceholderBlockUiModel()

    interface LoaderContract : ViewModelFactory

    override val fallbackContent: ChannelPlaceholderBlockUiModel
        get() = placeholderModel

    override suspend fun load() {
        // in general, always try to fetch 30 items
        val request = BlockRequestBuilder(spec).setItemCount(30).build()

        val channelBlock = dataSource.fetch(request)

        channelBlock.onSuccess { result ->
            emitAttachBlockPlacement(result.items)
            showContent(mapBlock(result))
        }
        channelBlock.onFailure {
            logger.logWarning { "Error while loading channel block" }
            emitError(it)
            hide()
        }
    }

    private fun mapBlock(block: ChannelBlock): ChannelBlockUiModel {
        val items = block.items

        // The index is captured per card, so its click reports that card's own position. For
        // example, the third of 12 cards emits teaserPosition 2 and teasersCount 12.
        val cards = items.mapIndexed { index, item ->
            uiModelMapper.create(item.brand) {
                trackCardClick(block, item, items, index)
            }
        }

        return ChannelBlockUiModel(
            header = BlockHeader(
                headline = UiText.of(block.headline)
            ),
            cards = cards.toPersistentList(),
            onVisibleIndexesUpdate = ::reportVisibleIndexes
        )
    }

    private fun trackCardClick(block: ChannelBlock, item: ChannelCollection, list: List<ChannelCollection>, index: Int) {
        val blockTitle = block.headline
        // currentIndex is read when the click happens, not when the cards were built.
        val blockIndex = currentIndex
        val blockType = spec.type
        val cardCount = list.size
        val cardIndex = index
        val cardId = item.id
        emitEvent(
            TeaserClicked(
                laneLabel = blockTitle,
                lanePosition = blockIndex,
                laneType = blockType,
                teaserPosition = cardIndex,
                teasersCount = cardCount,
                channelId = cardId
            )
        )

        // The browse action is emitted after the analytics event.
        emitAction(BrowseAction.ChannelClick(id = item.id, path = item.path))
    }

    private fun reportVisibleIndexes(range: IntRange) {
        emitItemsVisibilityChanged(range)
    }
}

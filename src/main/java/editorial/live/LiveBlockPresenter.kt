/*
 * Loads a live block of channel items with their current programs, shows it as a card row, and
 * refreshes it when the page is shown again after a program has ended. Each successful fetch goes
 * through updateBlock, which reports the channel placement, replaces the content and stores the
 * earliest future program end in nextProgramEnd. onPageShown reads that stored end time to decide
 * whether to fetch again. Card clicks pass the player action on and record a TeaserClicked event
 * with the lane and teaser positions.
 */
package editorial.live

import app.analytics.events.TeaserClicked
import app.browse2.BlockRequestBuilder
import app.browse2.LiveBlock
import app.browse2.LiveBlockAsset
import app.browse2.LiveBlockFetcher
import app.browse2.LiveBlockRequest
import app.logging.Logger
import app.logging.loggerDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import app.result.Result2
import text.UiText
import app.time.TimeProvider
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockOverlay
import editorial.block.EditorialBlockAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import java.time.Instant

class LiveBlockPresenter(
    override val spec: BlockSpec,
    private val dataSource: LiveBlockFetcher,
    private val itemMapper: LiveBlockUiModelFactory,
    private val timeProvider: TimeProvider,
) : MobileEditorialBlockViewModel<BlockOverlay>() {

    /**
     * The success and error checks are independent. A successful result updates the content, and
     * any error is emitted and hides the block.
     */
    override suspend fun load() {
        val result = fetchBlocks()

        if (result.isSuccess) {
            updateBlock(result.value)
        }

        result.error?.let {
            emitError(it)
            hide()
        }
    }

    interface BlockView : ViewModelFactory {}

    private val logger: Logger by loggerDelegate()

    override val fallbackContent: BlockOverlay = LiveBlockPlaceholderUiModel()

    /**
     * This is the earliest program end among the shown items, kept only if it was still in the
     * future at the last update. While it is null, onPageShown never refetches.
     */
    private var nextProgramEnd: Instant? = null

    /**
     * The request asks for at most MAX_ITEMS items and passes a programCount of 2. load and the
     * page-shown refresh both use it.
     */
    private suspend fun fetchBlocks(): Result2<LiveBlock> = dataSource.fetch(
        request = LiveBlockRequest(
            block = BlockRequestBuilder(spec = spec)
                .setItemCount(MAX_ITEMS)
                .build(),
            programCount = 2,
        )
    )

    override fun onPageShown() {
        val nextEnd = nextProgramEnd
        logger.warn { "onPageVisible invoked" }
        // The refetch runs only after the stored end time has passed. With an end of 20:00,
        // showing the page at 20:05 fetches again, and showing it at 19:55 does nothing.
        if (nextEnd != null && currentTime() > nextEnd) {
            logger.warn {
                "triggering block refresh because of ended program at: $nextEnd"
            }
            scope.launch {
                val result = fetchBlocks()
                if (result.isSuccess) {
                    updateBlock(result.value)
                }
                // A failed refresh is emitted only as a warning, so the block is not hidden and
                // the previously shown content stays.
                result.error?.let {
                    emitWarning(it)
                }
            }
        } else {
            logger.warn {
                "Page visibility ignored because all programs still running"
            }
        }
    }

    private fun updateBlock(block: LiveBlock) {
        emitAttachBlockPlacement(block.items.map { it.channel })
        showContent(buildContent(block))
        // Only the minimum end time is considered. With program ends of 18:00 and 19:00 and a
        // current time of 18:30, the minimum 18:00 fails takeIf, so the value becomes null and no
        // refresh is scheduled. An empty item list also gives null.
        nextProgramEnd = block.items
            .map { it.program.endTime }
            .minOfOrNull { it }
            ?.takeIf { it > currentTime() }
    }

    /**
     * Each card's click lambda captures its block, item and list index, so the event reports the
     * position at build time.
     */
    private fun buildContent(block: LiveBlock) = LiveBlockUiModel(
        header = BlockHeader(
            headline = UiText.of(block.headline),
        ),
        cards = block.items.mapIndexed { index, item ->
            itemMapper.toUiModel(
                asset = item,
                onClick = { reportItemAction(block, item, index, it) },
            )
        }.toImmutableList(),
        onVisibleIndexesUpdate = { visibleIndexes -> emitItemsVisibilityChanged(visibleIndexes) },
    )

    /**
     * The action is emitted before the analytics event. lanePosition comes from the inherited
     * currentIndex, and teaserPosition is the card's index within this block.
     */
    private fun reportItemAction(
        block: LiveBlock,
        asset: LiveBlockAsset,
        index: Int,
        action: EditorialBlockAction.OpenLivePlayer,
    ) {
        emitAction(action)
        emitEvent(
            TeaserClicked(
                // Block info
                laneLabel = block.headline,
                lanePosition = currentIndex,
                laneType = spec.type,
                // BlockElement info
                teaserPosition = index,
                teasersCount = block.items.size,
                // Content info
                assetTitle = asset.channel.title,
                channelId = asset.channel.id,
            )
        )
    }

    /**
     * timeProvider.now() is read as epoch milliseconds.
     */
    private fun currentTime(): Instant = Instant.ofEpochMilli(timeProvider.now())

    private companion object {
        private const val MAX_ITEMS = 30
    }
}

/*
 * Loads an interactivity block for its spec and turns it into the UI model the block shows. load
 * fetches the block through the repository. On success it reports the loaded items for placement
 * and then shows the mapped model; on failure it logs, emits the error and hides the block.
 * toUiModel splits the items: the first one feeds the CTA card, supplying its colour and an
 * embedded card, and the rest become teaser cards. Every click emits a
 * BrowseAction.InteractivityClick followed by a TeaserClicked analytics event, and visible index
 * ranges from the list are forwarded as item visibility changes.
 */
package app.editorial.interactivity

import app.analytics.events.TeaserClicked
import app.browse2.BlockRequestBuilder
import app.browse2.InteractivityBlock
import app.browse2.InteractivityBlockRepository
import app.catalog2.InteractivityItem
import app.logging.Logger
import app.logging.defaultDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockDivider
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import graphics.ColorCodec
import text.UiText
import kotlinx.collections.immutable.toPersistentList

class SolreTraPresenter(
    override val spec:  BlockSpec,
    private val dataSource:    InteractivityBlockRepository,
    private val uiItemMapper: InteractivityBlockMapper,
) : MobileEditorialBlockViewModel<BlockDivider>() {

    interface Dependencies : ViewModelFactory

    private val logger: Logger by defaultDelegate()

    /**
     * Created once with the presenter, so fallbackContent returns this same placeholder instance
     * on every read.
     */
    private val viewState = InteractivityPlaceholderBlockUiModel()
    override val fallbackContent: BlockDivider get() = viewState

    private fun toUiModel(block: InteractivityBlock): InteractivityBlockUiModel {
        val collection = block.items
        // first() throws NoSuchElementException when items is empty, so toUiModel needs at least
        // one item.
        val ctaSlice = block.items.first()
        // ordinal is the position within cards, not within items. For items [A, B, C], cards is
        // [B, C], and B reports teaserPosition 2.
        val teaserFn: (Int, InteractivityItem) -> InteractivityCardUiModel = { ordinal, slice ->
            uiItemMapper.map(slice) {
                // The navigation action is emitted before the analytics event, and currentIndex is
                // read when the click happens rather than when the model is built.
                emitAction(BrowseAction.InteractivityClick(productId = slice.productId))
                emitEvent(
                    TeaserClicked(
                        laneLabel = block.headline,
                        lanePosition = currentIndex,
                        laneType = spec.type,
                        teaserPosition = ordinal + 2, // CTA occupies indexes 0 and 1
                        teasersCount = collection.size,
                        elementLabel = slice.headline,
                        assetId = slice.productId,
                    )
                )
            }
        }
        // teasersCount is collection.size in every event, which counts the CTA item too: three
        // items give teasersCount 3 with two teaser cards. The CTA button reports position 0 with
        // a null productId, while the CTA's embedded card reports position 1 with the first item's
        // productId.
        return InteractivityBlockUiModel(
            header = BlockHeader(
                headline = UiText.from(block.headline),
            ),
            cards = collection.filterIndexed { index, _ -> index != 0 }
                .mapIndexed(transform = teaserFn)
                .toPersistentList(),
            ctaCard = InteractivityCTACardUiModel(
                vibrantColor = ColorCodec.parse(ctaSlice.colors.light.value),
                description = UiText.from(block.description),
                ctaLabel = UiText.from(block.ctaLabel),
                ctaClick = {
                    emitAction(
                        BrowseAction.InteractivityClick(
                            productId = null,
                        ),
                    )
                    emitEvent(
                        TeaserClicked(
                            laneLabel = block.headline,
                            lanePosition = currentIndex,
                            laneType = spec.type,
                            teaserPosition = 0,
                            teasersCount = collection.size,
                            elementLabel = block.ctaLabel,
                        )
                    )
                },
                interactivityCardUiModel = uiItemMapper.map(
                    interactivityItem = ctaSlice,
                    onClick = {
                        emitAction(
                            BrowseAction.InteractivityClick(
                                productId = ctaSlice.productId,
                            ),
                        )
                        emitEvent(
                            TeaserClicked(
                                laneLabel = block.headline,
                                lanePosition = currentIndex,
                                laneType = spec.type,
                                teaserPosition = 1,
                                teasersCount = collection.size,
                                elementLabel = ctaSlice.headline,
                                assetId = ctaSlice.productId,
                            )
                        )
                    },
                ),
            ),
            onVisibleIndexesUpdate = { emitItemsVisibilityChanged(visibleRange = it) },
        )
    }

    /**
     * The request is rebuilt from spec on each call.
     */
    override suspend fun load() {
        dataSource.fetch(BlockRequestBuilder(spec).build())
            .onSuccess { emitAttachBlockPlacement(assets = it.items); showContent(newContent = toUiModel(block = it)) }
            .onFailure { err ->
                logger.logInfo(throwable = err.cause) { "Error while loading SolreTra block" }
                // The logger receives only the cause of err, while emitError gets the whole err,
                // and hide() runs after the error is emitted.
                emitError(joynError = err); hide()
            }
    }
}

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

/**
 * Builds one interactivity block: the first fetched item feeds the CTA card, and the remaining
 * items become teaser cards.
 */
class SolreTraPresenter(
    override val spec:  BlockSpec,
    private val dataSource:    InteractivityBlockRepository,
    private val uiItemMapper: InteractivityBlockMapper,
) : MobileEditorialBlockViewModel<BlockDivider>() {

    interface Dependencies : ViewModelFactory

    private val logger: Logger by defaultDelegate()

    /**
     * Created once and returned as the fallback whenever no loaded content is shown.
     */
    private val viewState = InteractivityPlaceholderBlockUiModel()
    override fun getFallbackContent() = viewState

    private fun toUiModel(block: InteractivityBlock): InteractivityBlockUiModel {
        val collection = block.items
        // block.items must not be empty, because first() throws on an empty list and that
        // exception escapes load().
        val ctaSlice = block.items.first()
        // ordinal is the position within cards, not within items. For items [A, B, C], cards is
        // [B, C], and B reports indexInCollection 1.
        val teaserFn: (Int, InteractivityItem) -> InteractivityCardUiModel = { ordinal, slice ->
            uiItemMapper.map(slice) {
                emitBrowseAction(BrowseAction.ProductSelected(productId = slice.productId))
                emitEvent(
                    TeaserClicked(
                        partOfCollection = block.headline,
                        teaserIndex = currentPageIndex(),
                        format = spec.type,
                        indexInCollection = ordinal + 1, // CTA occupies index 0
                        collectionSize = collection.size,
                        teaserLabel = slice.headline,
                        productId = slice.productId,
                    )
                )
            }
        }
        return InteractivityBlockUiModel(
            header = BlockHeader(
                headline = UiText.FromRaw(raw = block.headline),
            ),
            cards = collection.filterIndexed { index, _ -> index != 0 }
                .mapIndexed(transform = teaserFn)
                .toPersistentList(),
            ctaCard = InteractivityCtaCardUiModel(
                cardColor = ColorCodec.decode(hex = ctaSlice.colors.vibrant()),
                description = UiText.FromRaw(raw = block.description),
                label = UiText.FromRaw(raw = block.ctaLabel),
                ctaClicked = {
                    emitBrowseAction(
                        BrowseAction.ProductSelected(
                            productId = null,
                        ),
                    )
                    emitEvent(
                        TeaserClicked(
                            partOfCollection = block.headline,
                            teaserIndex = currentPageIndex(),
                            format = spec.type,
                            indexInCollection = 0,
                            collectionSize = collection.size,
                            teaserLabel = block.ctaLabel,
                        )
                    )
                },
                teaser = uiItemMapper.map(
                    source = ctaSlice,
                    onClick = {
                        emitBrowseAction(
                            BrowseAction.ProductSelected(
                                productId = ctaSlice.productId,
                            ),
                        )
                        emitEvent(
                            TeaserClicked(
                                partOfCollection = block.headline,
                                teaserIndex = currentPageIndex(),
                                format = spec.type,
                                indexInCollection = 1,
                                collectionSize = collection.size,
                                teaserLabel = ctaSlice.headline,
                                productId = ctaSlice.productId,
                            )
                        )
                    },
                ),
            ),
            onVisibleIndexesUpdate = { emitItemsVisibilityChanged(visibleRange = it) },
        )
    }

    override suspend fun load() {
        dataSource.fetch(BlockRequestBuilder(spec).build())
            .onSuccess { emitAttachBlockPlacement(items = it.items); showContent(content = toUiModel(block = it)) }
            .onFailure { err ->
                logger.logInfo(details = err.cause) { "Error while loading SolreTra block" }
                // On failure the error is logged at info level, then emitted, and the block is
                // hidden so nothing empty is left on the page.
                emitError(error = err); hide()
            }
    }
}

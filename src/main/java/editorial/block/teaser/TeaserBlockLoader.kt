/*
 * Fetches one teaser block for this loader's spec and, on success, turns it into a UI model, shows
 * it and reports the block's header as its placement. On failure it logs, emits the error and
 * hides the block. The fallback content is a single placeholder instance created along with the
 * loader.
 */
package editorial.block.teaser

import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import editorial.block.BlockCarousel
import editorial.block.MobileEditorialBlockViewModel
import app.logging.untaggedDelegate
import app.page.ViewModelFactory
import app.page.BlockSpec
import app.browse2.BlockRequestBuilder
import app.browse2.TeaserBlock
import app.browse2.TeaserBlockFetcher
import text.UiText

/**
 * An editorial block that features a "cover" image with title and description.
 */
class TeaserBlockLoader(
    override val spec: BlockSpec,
    private val dataSource: TeaserBlockFetcher
) : MobileEditorialBlockViewModel<BlockCarousel>() {

    private val logger by untaggedDelegate()
    private val uiState = TeaserBlockPlaceholderUiModel()

    override val fallbackContent get() = uiState

    override suspend fun load() {
        // A new request is built from spec on every load call.
        dataSource.fetch(BlockRequestBuilder(spec).build()).onSuccess { block ->
            showContent(block.toUiModel())
            emitAttachBlockPlacement(listOf(block.header))
        }.onFailure {
            // On failure, the error is logged and emitted before the block is hidden.
            logger.warn { "Error while loading teaser block" }
            emitError(it)
            hide()
        }
    }

    /**
     * The visibility callback reports the range 0..0, which covers only the item at index 0,
     * because the teaser renders as one card.
     */
    private fun TeaserBlock.toUiModel() = TeaserBlockUiModel(
        backgroundImage = MediaSource2.urlWithProfile(header.images.primary, ImageSpec.Hero563),
        title = UiText.of(text = header.title),
        description = UiText.of(text = header.description),
        onBlockFullyVisible = {
            emitItemsVisibilityChanged(0..0)
        }
    )

    interface Contract : ViewModelFactory
}

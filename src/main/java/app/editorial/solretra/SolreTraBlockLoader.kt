/*
 * Loads one editorial teaser block by its spec id and turns it into a preview model, reporting
 * clicks and visibility as they happen. load fetches the block from the repository. On success it
 * announces the teaser's placement and shows a model built by toBlock, which maps the single
 * teaser through the mapper. On failure it logs, emits the error and hides the block. A card click
 * runs handleAction, which forwards the action and emits a TeaserClicked event. Until content is
 * shown, the placeholder serves as fallback content.
 */
package app.editorial.solretra

import app.analytics.events.TeaserClicked
import editorial.block.SolreTraClickedAction
import editorial.block.BlockPreview
import editorial.block.MobileEditorialBlockViewModel
import app.browse2.SolreTraBlock
import app.browse2.SolreTraRepository
import app.browse2.Teaser
import de.ixviren.logger.loggerDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory

class SolreTraBlockLoader(
    override val spec: BlockSpec,
    private val dataSource: SolreTraRepository,
    private val itemMapper: SolreTraMapper,

) : MobileEditorialBlockViewModel<BlockPreview>() {

    private val logger by loggerDelegate()

    companion object

    interface BlockLoaderListener : ViewModelFactory

    /**
     * Created once per loader, so fallbackContent returns the same placeholder instance every
     * time.
     */
    private val state2: BlockPreview = SolreTraPlaceholderBlock()
    override val fallbackContent: BlockPreview
        get() = state2

    private fun Teaser.toItem(): SolreTraCardUiModel {
        val item = this

        // The click lambda captures this teaser, so handleAction can later read its pageTeaser for
        // the analytics asset id.
        return itemMapper.toUiModel(item) { action -> handleAction(item, action) }
    }

    private fun handleAction(
        teaser: Teaser,
        action: SolreTraClickedAction,
    ) {
        emitAction(action)
        // The block's current index is reported as the lane position; the block holds a single
        // teaser, so teaserPosition is 0 and teasersCount is 1.
        val horizontalIndex = currentIndex
        val assetId = resolveAssetId(teaser.pageTeaser)

        emitEvent(
            TeaserClicked(
                laneLabel = "Big Teaser",
                lanePosition = horizontalIndex,
                laneType = "big_teaser",
                teaserPosition = 0,
                teasersCount = 1,
                assetId = assetId,
            ),
        )
    }

    private fun SolreTraBlock.toBlock(): SolreTraBlockUiModel {
        val item = this.item.toItem()
        return SolreTraBlockUiModel(card = item) {
            // The visible range 0..0 covers exactly the one card in the block.
            emitItemsVisibilityChanged(0..0)
        }
    }

    override suspend fun load() {
        val result = dataSource.fetch(spec.id)
        result.onSuccess { data ->
            emitAttachBlockPlacement(listOf(data.item.pageTeaser))
            showContent(data.toBlock())
        }
        result.onFailure { error ->
            logger.i(error.cause, message = { "Error while loading SolreTra block" })
            emitError(error)
            hide()
        }
    }
}

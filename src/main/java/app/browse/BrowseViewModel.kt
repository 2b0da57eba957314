/*
 * Fetches a block of bookmark-based items, turns up to 19 of them into cards with click handlers,
 * and shows them as a page with a header. load() fetches once and, on failure, hides the block,
 * reporting the error unless the content is empty. Separately, every emission of the bookmark
 * state flow triggers a fresh fetch through the same loadBlock. On that path, empty content hides
 * the block and other errors become warnings. The two paths differ only in the error callback they
 * pass.
 */
package app.browse

import app.analytics.events.TeaserClicked
import app.bookmarks.model.BookmarkStateStore
import app.browse2.BlockItem
import app.browse2.BlockRequestBuilder
import app.browse2.BookmarkBlock
import app.browse2.BookmarkBlockFetcher
import app.page.BlockSpec
import app.page.ViewModelFactory
import text.UiText
import asset.StandardAssetCardFactory
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.ui.widget.BlockHeader
import editorial.block.BlockHighlight
import editorial.block.BrowseAction
import editorial.block.MobileEditorialBlockViewModel
import editorial.block2.BlockPage
import editorial.block2.StandardPlaceholderBlockUiModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BrowseViewModel(
    override val spec: BlockSpec,
    private val dataSource: BookmarkBlockFetcher,
    private val uiModelMapper: StandardAssetCardFactory,
    private val bookmarksManager: BookmarkStateStore
) : MobileEditorialBlockViewModel<BlockHighlight>() {

    override val fallbackContent: BlockHighlight

    init {
        fallbackContent = StandardPlaceholderBlockUiModel()
        // The collector runs in the view model's scope, and each bookmark state change causes a
        // full refetch rather than a local update. collectLatest cancels a refetch still in
        // progress when a newer state arrives.
        scope.launch {
            bookmarksManager.states.collectLatest {
                loadBlock(::handleResult)
            }
        }
    }

    override suspend fun load() {
        loadBlock(::handleLoadFailure)
    }

    private suspend fun loadBlock(onError: (JoynError) -> Unit) {
        // One item more than is displayed, so that a "show all" entry can be offered
        val request = BlockRequestBuilder(spec = spec) { it.setItemCount(20) }.build()
        val result = dataSource.fetch(request)
        result.onSuccess { result ->
            val assets = result.items.map { it.asset }
            // Placement is emitted for all fetched assets, including a twentieth one that is not
            // displayed.
            emitAttachBlockPlacement(assets)
            showContent(result.toUiPage())
        }
        result.onFailure(onError)
    }

    /**
     * This callback is used only for refetches triggered by bookmark changes.
     */
    private fun handleResult(error: JoynError) {
        when(error) {
            is JoynError.EmptyContent -> hide()
            else -> emitWarning(error)
        }
    }

    private fun BookmarkBlock.toUiPage(): BlockPage {
        // With 20 fetched items, 19 are shown and the header gets a show-all action. With 19 or
        // fewer items, all of them are shown and onActionClick is null.
        val itemsToDisplay = items.take(19)
        val onShowAllClicked = if (items.size > 19) {
            {
                // The see-all event carries the displayed count, which is 19 whenever this lambda
                // exists.
                emitEvent(createSeeAllItem(itemsToDisplay.size))
                emitAction(ShowAllClicked(id, spec.type, headline))
            }
        } else null
        return BlockPage(
            header = BlockHeader(
                UiText.from(headline),
                onActionClick = onShowAllClicked
            ),
            items = itemsToDisplay.mapIndexed { index, item ->
                val titledAsset = item.asset
                // The action is chosen by item kind. The click event records this card's position
                // among the displayed items and the displayed count, not the fetched count.
                val onAssetClick = {
                    val action = when (item) {
                        is BlockItem.Series -> BrowseAction.SeriesClick(titledAsset.id)
                        is BlockItem.Movie -> BrowseAction.MovieClick(titledAsset.id)
                        is BlockItem.Compilation -> BrowseAction.CompilationClick(titledAsset.id)
                    }
                    emitEvent(
                        TeaserClicked(
                            laneLabel = headline,
                            lanePosition = currentIndex,
                            laneType = spec.type,
                            teaserPosition = index,
                            teasersCount = itemsToDisplay.size,
                            assetId = resolveAssetId(titledAsset)
                        )
                    )
                    emitAction(action)
                }
                // The card factory method is chosen by item kind, and each card receives its own
                // click handler.
                when (item) {
                    is BlockItem.Series -> uiModelMapper.createFromSeries(item.series, onClick = onAssetClick)
                    is BlockItem.Movie -> uiModelMapper.createFromMovie(item.movie, onClick = onAssetClick)
                    is BlockItem.Compilation -> uiModelMapper.createFromCompilation(item.compilation, onClick = onAssetClick)
                }
            }.toPersistentList(),
            onVisibilityChanged = { visibleIndexes ->
                emitItemsVisibilityChanged(visibleIndexes)
            }
        )
    }

    private fun handleLoadFailure(error: JoynError) {
        // On load, empty content is not reported as an error, but the block is hidden in both
        // cases.
        if (error !is JoynError.EmptyContent) {
            emitError(error)
        }
        hide()
    }

    private companion object

    interface BrowseContract : ViewModelFactory
}

/*
 * Fetches one playlist block from its source, turns it into a row of playlist cards and reports
 * the outcome. load asks for one item more than the block can show. toUiModel then cuts the list
 * to the visible limit and adds a show-all header action only when items were left over. It also
 * wires each card's click to an analytics event followed by a navigation action. A result carrying
 * an error is logged, passed to emitError and the block is hidden.
 */
package app.editorial.playlist

import de.ixviren.mobile.ui.widget.BlockHeader
import text.UiText
import editorial.block.BlockTitle
import editorial.block.EditorialBlockAction
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList
import app.analytics.events.TeaserClicked
import app.logging.Logger
import app.logging.untaggedDelegate
import app.browse2.BlockRequestBuilder
import app.browse2.PlaylistBlock
import app.browse2.PlaylistBlockSource
import app.page.BlockSpec
import app.page.ViewModelFactory

/**
 * The [PlaylistBlockLoader] is responsible for loading the playlist data from the data source and
 * building the UI model.
 */
class PlaylistBlockLoader(
    override val spec: BlockSpec,
    private val dataSource: PlaylistBlockSource,
    private val itemMapper: PlaylistCardMapper,
) : MobileEditorialBlockViewModel<BlockTitle>() {

    private val logger: Logger by untaggedDelegate()

    override val fallbackContent = PlaylistPlaceholderBlockUiModel()

    /**
     * Build the UI model from the given [PlaylistBlock].
     */
    private fun PlaylistBlock.toUiModel(): PlaylistBlockUiModel {
        // Keeps at most maxVisibleItems (20) cards; a 21st fetched item only signals that more
        // exist.
        val visibleItems = items.take(maxVisibleItems)
        // Example: 21 fetched items give 20 visible cards and a header action calling
        // emitShowAll(20); 20 or fewer give no action.
        val actions = if (items.size > maxVisibleItems) ({ emitShowAll(visibleItems.size) }) else null
        return PlaylistBlockUiModel(
            header = BlockHeader(UiText.of(headline), actions),
            cards = visibleItems.mapIndexed { index, asset ->
                itemMapper.map(
                    asset.playlist,
                ) {
                    // On click the analytics event is emitted before the navigation action;
                    // teaserPosition and teasersCount count only the visible cards.
                    emitEvent(
                        TeaserClicked(
                            laneLabel = headline,
                            lanePosition = currentIndex,
                            laneType = spec.type,
                            teaserPosition = index,
                            teasersCount = visibleItems.size,
                            assetId = asset.playlist.id,
                            mediaId = asset.watchNext?.id,
                        ),
                    )
                    emitAction(
                        EditorialBlockAction.AssetAction.Playlist(
                            restriction = asset.restriction,
                            playlistId = asset.playlist.id,
                            blockSpec = spec,
                            watchNext = asset.watchNext,
                        ),
                    )
                }
            }.toPersistentList(),
            onVisibleIndexesUpdate = ::emitItemsVisibilityChanged,
        )
    }

    /**
     * Load the block data and build the UI model. If the load fails, emit an error event.
     */
    override suspend fun load() {
        val result = dataSource.fetch(
            blockRequest = BlockRequestBuilder(spec) {
                // Requests one item more than can be shown, so toUiModel can tell whether a
                // show-all action is needed.
                it.setItemCount(
                    itemCount = maxVisibleItems + 1,
                )
            }.build(),
        )
        if (result.isSuccess) {
            val block = result.value
            val playlists = block.items.map { it.playlist }
            // Placement is reported with the playlists of every fetched item, before the content
            // model is shown.
            emitAttachBlockPlacement(playlists)
            showContent(block.toUiModel())
        }
        // This is checked separately from isSuccess, so the error branch runs whenever the result
        // carries an error.
        val error = result.error
        if (error != null) {
            // Nothing is logged when error() returns null; the message is handed over as a () ->
            // String object.
            logger.error()?.log(null, LoadErrorMessage())
            emitError(error)
            hide()
        }
    }

    /**
     * A factory for this block.
     */
    interface Listener : ViewModelFactory

    companion object {

        /**
         * The maximum number of items shown in the block.
         */
        private const val maxVisibleItems = 20
    }

    /**
     * Supplies the fixed log text through the function type the logger call takes.
     */
    private class LoadErrorMessage : () -> String {
        override fun invoke(): String {
            return "Error while loading playlist block"
        }
    }
}

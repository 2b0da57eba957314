/*
 * Loads a radio channel block, turns its channels into card UI models and keeps each card's
 * playing flag in step with the playback controller. A successful load shows the mapped content
 * and then starts one coroutine that rewrites the shown cards whenever the playback state changes.
 * Any earlier collector is cancelled before new content is shown or when a load fails. Tapping a
 * card emits a teaser-click event and starts playback only if that channel is not already playing.
 */
package app.radio.block

import app.analytics.events.TeaserClicked
import app.catalog2.RadioChannel
import app.browse2.BlockRequestBuilder
import app.browse2.RadioChannelBlock as RadioChannelBlockData
import app.browse2.RadioChannelBlockSource
import app.logging.loggerDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import app.page.ViewState
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import text.UiText
import de.ixviren.mobile.ui.widget.BlockHeader
import de.ixviren.mobile.ui.widget.ImageSpec
import editorial.block.BlockSubtitle
import editorial.block.MobileEditorialBlockViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import playback2.PlaybackController

class RadioChannelBlockViewModel internal constructor(
    override val spec: BlockSpec,
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: RadioChannelBlockSource,
    private val blockItemMapper: RadioChannelCardMapper,
    private val playbackService: PlaybackController,
) : MobileEditorialBlockViewModel<BlockSubtitle>() {

    private val logger by loggerDelegate()
    override val fallbackContent = RadioChannelBlockPlaceHolderUiModel()
    /**
     * Coroutine collecting playback state; it is replaced on each successful load, so only one
     * collector updates the cards at a time.
     */
    private var collectJob: Job? = null

    private fun mapBlockToItems(block: RadioChannelBlockData) = RadioChannelBlockUiModel(
        header = BlockHeader(headline = UiText.of(block.headline)),
        cards = block.items.mapIndexed { index, channel ->
            blockItemMapper.toCardModel(
                channel,
                isCurrentChannel(channel.id),
                onClick = { trackAndOpenChannel(block, channel, block.items, index) },
            )
        }.toPersistentList(),
        onVisibleIndexesUpdate = ::onVisibleRangeChanged,
    )

    /**
     * Positions are zero-based, e.g. tapping the third of five cards sends teaserPosition 2 and
     * teasersCount 5.
     */
    private fun trackAndOpenChannel(block: RadioChannelBlockData, channel: RadioChannel, list: List<RadioChannel>, index: Int) {
        emitEvent(
            TeaserClicked(
                laneLabel = block.headline,
                lanePosition = currentIndex,
                laneType = spec.type,
                teaserPosition = index,
                teasersCount = list.size,
                channelId = channel.id,
            ),
        )

        // Tapping the channel that is already playing only records the click and does not restart
        // the stream.
        if (!isCurrentChannel(channel.id)) {
            playbackService.playRadio(
                RadioPlaybackContent(
                    id = channel.id,
                    name = channel.title,
                    iconUrl = channel.logoUrl + "/profile:${ImageSpec.ArtLogo300x123.phone}",
                    url = channel.url,
                ),
            )
        }
    }

    private fun onVisibleRangeChanged(visibleIndexes: IntRange) {
        emitItemsVisibilityChanged(visibleIndexes)
    }

    /**
     * Reads the controller's state once, so the result is true only while it is Playing radio
     * content with the same id.
     */
    private fun isCurrentChannel(radioChannelId: String) = playbackService.viewState.value.let {
        it is PlaybackState.Playing && it.radioPlaybackContent.id == radioChannelId
    }

    private fun observeCurrentChannel() {
        collectJob?.cancel()
        // When the current state is not Content, the safe casts yield null and that playback
        // update is skipped.
        collectJob = scope.launch(ioDispatcher) {
            // Id of the channel that is playing right now, or null when no radio channel plays
            playbackService.viewState
                .map { (it as? PlaybackState.Playing)?.radioPlaybackContent?.id }
                .collect { channelId ->
                    ((currentState() as? ViewState.Content<*>)?.content as RadioChannelBlockUiModel?)
                        ?.let { block ->
                            val cards = block.cards.map { it.copy(isPlaying = it.id == channelId) }
                            showContent(block.copy(cards = cards.toPersistentList()))
                        }
                }
        }
    }

    /**
     * Int.MAX_VALUE as the item count asks for every channel in the block.
     */
    override suspend fun load(): Unit = dataSource
        .fetch(BlockRequestBuilder(spec).setItemCount(Int.MAX_VALUE).build())
        .onSuccess { block ->
            emitAttachBlockPlacement(block.items)
            // Stops the old collector first so it cannot overwrite the new cards with stale ones.
            collectJob?.cancel()
            showContent(mapBlockToItems(block))
            // Started only after showContent, so the first playback state it receives already
            // finds Content to update.
            observeCurrentChannel()
        }
        .onFailure { error ->
            logger.warn { "Error while loading radio channel block" }
            emitError(error)
            // On failure the block is hidden and any collector from an earlier load is stopped.
            hide()
            collectJob?.cancel()
        }.let { }

    interface RadioChannelBlockListener : ViewModelFactory

    companion object
}

/*
 * Drives a live block that fetches a list of live items, shows them as a row of cards, and
 * refreshes when the earliest item ends. load() fetches on the dispatcher, then either shows the
 * mapped model and calls scheduleNextUpdate or hides the block. The job that scheduleNextUpdate
 * launches calls load() again, so the two form a loop held in updateJob. onAction starts that loop
 * at once on a resume and breaks it on a pause. A card click emits an analytics teaser action,
 * then a navigation action.
 */
package fenretec

import androidx.lifecycle.Lifecycle
import app.analytics.events.TeaserClicked
import app.browse2.HeadlineKey
import app.browse2.ItemListFetcher
import app.browse2.TopTenLiveItem
import app.logging.untaggedDelegate
import app.page.BlockAction
import app.page.BlockSpec
import app.page.AdQuartileMapper as FragmentLifecycleAction
import app.page.NavigationAction
import app.page.PageViewModel
import app.page.ViewModelFactory
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.GenresLiveBlock
import livepage.blocks.pageCount
import app.time.TimeProvider
import uitext.UiText
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class FenreTecBlockLoader(
    override val spec: BlockSpec,
    private val topTenLiveBlockRemoteDataSource: ItemListFetcher,
    private val dispatcher: CoroutineDispatcher,
    private val liveBlockItemMapper: FenreTecItemMapper,
    private val timeProvider: TimeProvider,
) : PageViewModel<GenresLiveBlock>() {

    interface FenreTecBlockContract : ViewModelFactory

    private val logger by untaggedDelegate()
    /**
     * Sixty thousand milliseconds. It is added to the computed wait in load, and again inside the
     * scheduled job's delay.
     */
    private val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(1)
    /**
     * Holds the single pending refresh. Each scheduling cancels the previous job before replacing
     * it, so at most one timer is live.
     */
    private var updateJob: Job? = null
    /**
     * Stays set while the fetch runs so overlapping calls return early. The load clears it, and so
     * does a pause.
     */
    private var updateInProgress = AtomicBoolean(false)

    /**
     * Built once, so every read of fallbackContent returns this same placeholder instance.
     */
    private val uiState = FenreTecPlaceholderBlockUiModel()
    override val fallbackContent: GenresLiveBlock
        get() = uiState

    private fun createUiModel(assets: List<TopTenLiveItem>): FenreTecBlockUiModel {
        // Falls back to an empty title when the headline arg is missing or is not a String, for
        // example an Int stored under that key.
        val blockTitle = spec.args[HeadlineKey.name] as? String ?: ""

        val items = assets.mapIndexed { index, item ->
            buildItem(item, index, blockTitle, assets.size)
        }

        return FenreTecBlockUiModel(
            title = UiText.of(blockTitle),
            cards = items.toPersistentList(),
        )
    }

    private fun buildItem(
        item: TopTenLiveItem,
        index: Int,
        blockTitle: String,
        itemsCount: Int,
    ): FenreTecCardUiModel {
        // The lambda captures this item's index, the block title and the list size, so a later
        // click reports the values from when this model was built.
        return liveBlockItemMapper.createItem(item, index) {
            handleItemClick(item, index, blockTitle, itemsCount)
        }
    }

    private fun handleItemClick(
        item: TopTenLiveItem,
        index: Int,
        blockTitle: String,
        itemsCount: Int,
    ) {
        // The analytics teaser action goes out first, then the navigation action carrying the
        // channel id and content type.
        emitItemEvent(
            item = item,
            index = index,
            blockTitle = blockTitle,
            teasersCount = itemsCount,
        )

        // Launch actual action
        emit(
            LiveProgramClickedAction(
                item.channelId,
                item.contentType,
            )
        )
    }

    private fun cancelScheduledUpdate() {
        updateJob?.cancel()
        // Clearing the flag lets the next resume start a fresh load even when the cancelled job
        // stopped mid-fetch and never reached the reset in load.
        updateInProgress.set(false)
    }

    /**
     * Schedule next update with provided delay and refreshIntervalMillis.
     *
     * @param delayUntilNextUpdate delay after which next update should be fired. If <=0 then it will be fired as soon as possible.
     */
    private fun scheduleNextUpdate(delayUntilNextUpdate: Long) {
        updateJob?.cancel()
        updateJob = scope.launch(dispatcher) {
            // A zero or negative delay skips the wait, so a resume or an already ended item
            // triggers load right away.
            if (delayUntilNextUpdate > 0) {
                logger.warning {
                    "Top10 live block scheduled next update in: " +
                            "${delayUntilNextUpdate / 1000 / 60} minutes"
                }

                // Waits the given delay plus one more interval. Since load has already added one,
                // an item ending in 5 minutes passes 360000 here and waits 7 minutes in total.
                delay(delayUntilNextUpdate + refreshIntervalMillis)
            }

            load()
        }
    }

    private fun emitItemEvent(
        item: TopTenLiveItem,
        index: Int,
        blockTitle: String,
        teasersCount: Int,
    ) {
        val teaser = TeaserClicked(
            laneLabel = blockTitle,
            lanePosition = pageCount(),
            teaserPosition = index,
            teasersCount = teasersCount,
            assetTitle = item.title,
            assetId = item.livestreamId,
            channelId = item.channelId,
        )

        emit(ChannelTeaserAction(teaser))
    }

    override fun onAction(action: BlockAction) {
        if (action is FragmentLifecycleAction) {
            when (action.event) {
                // A resume loads immediately, and each successful load then reschedules itself.
                Lifecycle.Event.ON_RESUME -> {
                    logger.warning {
                        "Updating Top10 live block due to received Fragment lifecycle: " +
                                action.event.name
                    }
                    scheduleNextUpdate(delayUntilNextUpdate = 0)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Cancel all scheduled updates while the screen is paused.
                    cancelScheduledUpdate()

                    logger.warning {
                        "Top10 live block scheduled update cancelled due to received " +
                                "Fragment lifecycle: ${action.event.name}"
                    }
                }

                else -> {}
            }
        }
    }

    override suspend fun load() {
        // Ignore the request while a load is already in progress
        if (updateInProgress.getAndSet(true)) {
            return
        }

        withContext(dispatcher) {
            val result = topTenLiveBlockRemoteDataSource.fetch()

            // The flag is released right after the fetch and before the result is handled.
            updateInProgress.set(false)

            result.onSuccess { assets ->
                showContent(createUiModel(assets)) // Update UI

                // Estimate next update time: when the earliest of the current live assets ends.
                val earliestEnd = assets.minOfOrNull { it.endTime }
                // An empty list gives null, so no refresh is scheduled until the next resume.
                if (earliestEnd != null) {
                    // Negative once the earliest item has ended. An item that ended two minutes
                    // ago gives -120000, and adding the interval gives -60000, which
                    // scheduleNextUpdate runs at once.
                    val timeToNextUpdate = earliestEnd - timeProvider.now()

                    // Schedule next update, shifted by the refresh interval.
                    scheduleNextUpdate(timeToNextUpdate + refreshIntervalMillis)
                }
            }

            // A failed fetch schedules no further refresh, so only a later resume triggers another
            // load.
            result.onFailure { error ->
                logger.info(error.cause) {
                    "Error while loading top 10 live lane assets"
                }

                // Remove this block.
                hide()
            }
        }
    }
}

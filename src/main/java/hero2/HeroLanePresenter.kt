/*
 * Loads a hero block by requesting three personalized items, turns it into cards and plays a
 * preview of the first item's preview content inside the first card. load and the refresh in
 * onPageShown both go through fetchBlock and applyBlock. applyBlock builds the cards, stores the
 * preview content and records the earliest future end time among the teasers. onPageShown starts
 * the preview and fetches again once that end time has passed. onPageHidden and onCleared call
 * release, which destroys the player session, cancels the collecting job and clears uiState, the
 * one flow the first card watches.
 */
package hero2

import app.browse2.Asset
import app.browse2.BlockRequestBuilder
import app.browse2.HeroBlock
import app.browse2.TopTenLiveRepository
import app.catalog2.Content
import app.catalog2.LiveChannel
import app.catalog2.TitledAsset
import app.coroutines.atomicDelegate
import app.analytics.events.TeaserClicked
import app.analytics.events.TeaserPlayClicked
import javax.inject.Provider
import app.logging.Logger
import app.logging.untaggedDelegate
import app.page.BlockSpec
import app.page.ViewModelFactory
import app.result.Result2
import app.time.TimeProvider
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import editorial.block.BlockError
import editorial.block.EditorialBlockAction
import editorial.block.EditorialBlockItem
import editorial.block.MobileEditorialBlockViewModel
import editorial.EditorialConfig
import blockpage.EditorialConfigKey
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback2.PlaybackController
import playback2.PlayerController
import java.time.Instant

/**
 * [HeroBlockPresenter] is a [MobileEditorialBlockViewModel] that presents a [HeroBlockUiModel].
 *
 * It fetches the block data from the [TopTenLiveRepository] and maps the data to a [HeroBlockUiModel],
 * which is then emitted when the UI model is ready. The first item's content is played as a preview.
 *
 * @param spec The [BlockSpec] of the Hero block.
 * @param dataSource The [TopTenLiveRepository] to fetch the block data from.
 * @param itemMapper The [CardMapper] to map the block items to UI models.
 * @param timeProvider The [TimeProvider] to get the current time.
 * @param playbackService Provides the [PlaybackController] used for the preview playback.
 */
internal class HeroBlockPresenter(
    override val spec: BlockSpec,
    private val dataSource: TopTenLiveRepository,
    private val itemMapper: CardMapper,
    private val timeProvider: TimeProvider,
    private val playbackService: Provider<PlaybackController>,
) : MobileEditorialBlockViewModel<BlockError>() {

    /**
     * [Dependencies] is the dependency object the presenter needs.
     */
    interface Dependencies : ViewModelFactory

    /**
     * Null when the spec args hold no EditorialConfig under this key; used as the logger class
     * name and as the owner of the preview session.
     */
    private val contentId = (spec.args.map[EditorialConfigKey.name] as? EditorialConfig)?.path

    private val logger: Logger by untaggedDelegate { className = contentId }

    override val fallbackContent: BlockError = HeroBlockPlaceholderUiModel()

    /**
     * Earliest end time that was still in the future when the last block was applied; null means
     * onPageShown never fetches again.
     */
    private var nextUpdateTime: Instant? = null
    /**
     * Job collecting the preview player's state; while it is active, startPreview ignores repeated
     * start requests.
     */
    private var updateJob: Job? = null
    private var previewSession: PlayerController? = null
    /**
     * Written by applyBlock and read by startPreview; null means there is no preview to start.
     */
    private var previewContent by atomicDelegate<PlaybackContent?>()
    /**
     * Non-null only while the preview controller reports that it is playing; only the card at
     * index 0 observes it.
     */
    private val uiState = MutableStateFlow<HeroPreviewPlayerView?>(null)

    override suspend fun load() {
        val result = fetchBlock()
        // A failed first load emits the error and hides the whole block rather than showing an
        // empty lane.
        if (result.isSuccess) {
            applyBlock(result.value)
        }
        result.error?.let { error ->
            emitError(error)
            hide()
        }
    }

    override fun onCleared() {
        release()
    }

    override fun onPageHidden() {
        release()
    }

    override fun onPageShown() {
        logger.activeSink()?.logWarning(null) { "onPageVisible invoked" }

        startPreview()

        val currentNextUpdate = nextUpdateTime
        // Fetches again only once the stored end time is behind the clock, e.g. stored 20:00 and
        // now 20:05. A null time or a later clock value skips the fetch.
        if (currentNextUpdate != null && currentTime() > currentNextUpdate) {
            logger.activeSink()?.logWarning(null) {
                "triggering hero lane update due to an ended program at $currentNextUpdate"
            }

            scope.launch {
                val result = fetchBlock()
                if (result.isSuccess) {
                    applyBlock(result.value)
                }
                // A failed refresh is reported only as a warning, so the cards already shown stay
                // on screen.
                result.error?.let { emitWarning(it) }
            }
        } else {
            logger.activeSink()?.logWarning(null) { "Page visibility update ignored because all items are still valid " }
        }
    }

    private suspend fun fetchBlock(): Result2<HeroBlock> {
        val request =
            BlockRequestBuilder(spec) {
                it.setItemCount(3).setPersonalized(true)
            }.build()

        return dataSource.fetch(request)
    }

    private fun createUiModel(block: HeroBlock): HeroBlockUiModel {
        // Only the first card is wired to the live preview state; every other card gets a flow
        // that emits null once.
        val itemUiModels = block.items.mapIndexed { index, asset ->
            itemMapper.createCard(
                asset = asset,
                previewView = if (index == 0) {
                    uiState.asStateFlow()
                } else {
                    flowOf(null)
                },
                index = index,
                blockSpec = spec,
                onClick = { trackItemClick(it, asset, index, block.items.size) },
                onPrimaryActionClick = { trackTileClick(it, asset, index, block.items.size) }
            )
        }.toImmutableList()

        // When fully visible, the block reports indices 0 to size minus one, e.g. 0..2 for three
        // items, and then asks for the preview. An empty item list gives the empty range 0..-1.
        return HeroBlockUiModel(
            cards = itemUiModels,
            onBlockFullyVisible = {
                emitItemsVisibilityChanged(visibleRange = 0..block.items.size - 1)
                startPreview()
            }
        )
    }

    /**
     * Passes the card action on, then logs a teaser click with the lane's current position and
     * this card's position among all items.
     */
    private fun trackItemClick(action: EditorialBlockItem, asset: Asset, index: Int, blockItemsCount: Int) {
        emitAction(action)
        emitEvent(
            TeaserClicked(
                laneLabel = "Hero",
                lanePosition = currentIndex,
                laneType = spec.type,
                teaserPosition = index,
                teasersCount = blockItemsCount,
                assetId = resolveAssetId(asset.asset),
                assetTitle = resolveTitle(asset.asset, action)
            )
        )
    }

    /**
     * Same as trackItemClick but for the card's primary action, logged as a play click.
     */
    private fun trackTileClick(action: EditorialBlockAction, asset: Asset, index: Int, blockItemsCount: Int) {
        emitAction(action)
        emitEvent(
            TeaserPlayClicked(
                laneLabel = "Hero",
                lanePosition = currentIndex,
                laneType = spec.type,
                teaserPosition = index,
                teasersCount = blockItemsCount,
                assetId = resolveAssetId(asset.asset),
                assetTitle = resolveTitle(asset.asset, action)
            )
        )
    }

    /**
     * Yields the asset's links id only when the action is an AssetAction and the asset is
     * Content.ContentDetails; otherwise the event gets null.
     */
    private fun resolveTitle(asset: TitledAsset, action: EditorialBlockItem): String? {
        return (when (action) {
            is EditorialBlockAction.AssetAction -> {
                asset
            }

            else -> {
                null
            }
        } as? Content.ContentDetails)?.links?.id
    }

    private fun applyBlock(block: HeroBlock) {
        val itemUiModel = createUiModel(block)

        // Only the first item's preview decides the preview content: content details become
        // on-demand playback content and live channels become live playback content.
        previewContent = when (val content = block.items.firstOrNull()?.preview) {
            null -> null
            is Content.ContentDetails -> OnDemandPlaybackContent(content, 0)
            is LiveChannel -> LiveChannelPlaybackContent(content, null)
        }

        // Block placement is attached for every item's asset before the content is shown.
        emitAttachBlockPlacement(block.items.map { it.asset })
        showContent(itemUiModel)

        // find the earliest endTime in the assets
        nextUpdateTime = block.items
            .mapNotNull { assetBlockItem ->
                val timedContent = when (assetBlockItem) {
                    is Asset.LiveTeaserAsset -> assetBlockItem.teaser.endTime
                    is Asset.OnDemandTeaserAsset -> assetBlockItem.teaser.program?.endTime
                    else -> null
                }

                // Live teasers give their own end time; on-demand teasers give their program's end
                // time, if any. The minimum is kept only when it is after now; otherwise
                // nextUpdateTime becomes null.
                timedContent
            }
            .minOrNull()
            ?.takeIf { it > currentTime() }
    }

    private fun startPreview() {
        logger.activeSink()?.logWarning(null) { "Received start preview playback" }

        val playbackContent = previewContent ?: return

        // Stops a second session from starting while the current one is still collecting, e.g.
        // when onBlockFullyVisible and onPageShown both fire.
        if (updateJob?.isActive == true) {
            logger.activeSink()?.logWarning(null) { "Preview playback is already active, skipping start request" }
            return
        }

        // Any old session is destroyed before a new one is created, and its job is cancelled, so
        // only one controller ever drives uiState.
        previewSession?.destroy()
        val controller = playbackService.get().createSession(HeroAutoPlaybackOwner(contentId), playbackContent)
        previewSession = controller
        updateJob?.cancel()
        updateJob = scope.launch {
            controller.loadContent(playbackContent).collect {
                // Each playing state rebuilds the view with callbacks bound to this controller;
                // any non-playing state clears it, which removes the surface.
                uiState.update { state ->
                    if (it.isPlaying) {
                        HeroPreviewPlayerView(
                            isMuted = it.isMuted,
                            onVolumeButtonClicked = controller::toggleMute,
                            onSurfaceViewCreated = controller::setSurface,
                            onSurfaceViewDisposed = controller::clearSurface,
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Shared by onCleared and onPageHidden. Resetting uiState to null makes the first card drop
     * its preview surface.
     */
    private fun release() {
        // The session is destroyed before the job is cancelled, and both references are nulled so
        // that the next startPreview begins afresh.
        previewSession?.destroy()
        previewSession = null
        updateJob?.cancel()
        updateJob = null
        uiState.update { null }
    }

    /**
     * The time provider's value is read as epoch milliseconds.
     */
    private fun currentTime(): Instant = Instant.ofEpochMilli(timeProvider.now())

    private companion object
}

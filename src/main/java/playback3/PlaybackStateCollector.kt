/*
 * On every upstream value, takes a snapshot of the presenter's playback state and emits one
 * PlaybackInputData for the fixed content. The upstream value itself is never read; it only marks
 * when to take a new snapshot. Each emission first logs a warning through the active log sink, if
 * there is one. It then reads the restart counter, player state, picture-in-picture state and
 * screen flags at that moment. The output therefore reflects presenter state at emission time, not
 * the state when the flow was built.
 */
package playback3

import kotlinx.coroutines.flow.FlowCollector
import cast.request.PlaybackContent
import playback2.isMainPlaybackInPipMode
import orientation.ScreenOrientation

class PlaybackStateCollector(private val collector: FlowCollector<PlaybackInputData?>, private val presenter: PlaybackPresenter, private val content: PlaybackContent) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        presenter.getLogger().activeSink()?.logWarning(null, MappingLogMessage(content))
        val playbackState = presenter.getPlaybackState()
        val restartCounter = presenter.getRestartCounter().value.toInt()
        val nextContent = presenter.getPlayerViewModel().contentResult.value?.getOrNull()
        val playerState = presenter.getPlaybackStateFlow().state.value
        val isInPipMode = presenter.getPlayerViewModel().isMainPlaybackInPipMode()
        // Only landscape counts as fullscreen; any other orientation gives false.
        val isFullscreen = playbackState.screenOrientation == ScreenOrientation.LANDSCAPE
        val showLockLoading = playbackState.lockLoading
        val canNextContentBeDisplayed = playbackState.canNextContentBeDisplayed
        val hasPipRotationBeenTriggered = presenter.getAutoRestartFlag().value
        val coroutineScope = presenter.getCoroutineScope()
        val nullableLinearProgressProvider = playbackState.linearProgressProvider
        val pipParams = presenter.getPipModeController().state.value
        val actionSource = presenter.getActionSource()
        collector.emit(value = PlaybackInputData(version = restartCounter, playerState = playerState, contentOverlaysVisibility = playbackState.contentOverlaysVisibilityState, adsOverlaysVisibility = playbackState.adsOverlaysVisibilityState, isInPipMode = isInPipMode, isFullscreen = isFullscreen, lockLoading = showLockLoading, canDisplayNextContentInfo = canNextContentBeDisplayed, isInstantRestartModeActive = hasPipRotationBeenTriggered, content = content, nextContent = nextContent, coroutinesLauncher = coroutineScope, linearProgressProvider = nullableLinearProgressProvider, paramsHolder = pipParams, braroRa = actionSource))
    }
}

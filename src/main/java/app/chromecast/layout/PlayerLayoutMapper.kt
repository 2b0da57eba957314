/*
 * Turns the current cast session state into what the Chromecast player screen should show: a
 * layout, or a hidden or loading marker. createLayout is the entry point. It chooses hidden,
 * loading, error or content, and sends content by playback-content type to either the full
 * on-demand layout or the live channel layout. Every button built here only forwards a
 * PlaybackIcon through the caller's onAction callback, so the mapper keeps no playback state of
 * its own. Progress reaches the layout as a chain of cold flows: positions in milliseconds become
 * fractions, and fractions become OnDemandProgressState values with current and total time text.
 */
package app.chromecast.layout

import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.catalog2.SportsMatch
import app.catalog2.getPrimary
import app.chromecast.ui.ChromecastContentLayout
import app.chromecast.ui.ChromecastMediaImage
import app.chromecast.ui.ChromecastMediaTitles
import app.chromecast.ui.ChromecastPlaybackControl
import app.chromecast.ui.ChromecastPlaybackControlsLayout
import app.chromecast.ui.ChromecastProgressIndicator
import app.chromecast.ui.OnDemandProgressState
import app.chromecast.ui.PlaybackControl
import app.chromecast.ui.PlaybackLayout
import app.chromecast.ui.PlayerControl
import app.orientation.ListItemBuilder
import cast.player.CastState
import cast.player.LayoutResult
import cast.player.PlaybackState
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.mobile.ui.widget.BottomSheetContent
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.MediaSource2
import graphics.ColorCodec
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import text.UiText

/**
 * Holds only its two collaborators. Errors are delegated to errorLayoutMapper, and the on-demand
 * app bar is built with joynAppBarBuilder.
 */
class PlayerLayoutMapper(
    private val errorLayoutMapper: PlaybackErrorMapper,
    private val joynAppBarBuilder: ListItemBuilder,
) {
    /**
     * Only a connected session can produce a visible layout; disconnected, connecting and error
     * cast states all give LayoutResult.Hidden. The sheetState flow and the onAction callback are
     * passed unchanged into whichever layout gets built.
     */
    fun createLayout(
        state: CastState,
        layoutMode: PlaybackLayout,
        sheetState: StateFlow<BottomSheetContent?>,
        onAction: (PlaybackIcon) -> Unit,
    ): LayoutResult {
        return when (state) {
            is CastState.Connected -> {
                when (val playbackState = state.playbackState) {
                    // Idle means connected with nothing loaded, so the player stays hidden, while
                    // a pending load request shows the loading result instead.
                    PlaybackState.Idle -> LayoutResult.Hidden
                    is PlaybackState.LoadingRequest -> LayoutResult.Loading
                    is PlaybackState.ContentState -> buildPlaybackLayout(
                        state = state,
                        playbackState = playbackState,
                        layout = layoutMode,
                        bottomSheetContent = sheetState,
                        onAction = onAction,
                    )

                    is PlaybackState.ErrorState -> errorLayoutMapper.mapError(playbackState, onAction)
                }
            }

            is CastState.Disconnected,
            is CastState.Connecting,
            is CastState.Error,
            -> LayoutResult.Hidden
        }
    }

    /**
     * Splits content by kind. On-demand, playlist and on-demand channel content share the full
     * layout with seek and progress controls, and only live channel content gets the channel
     * layout.
     */
    private fun buildPlaybackLayout(
        state: CastState.Connected,
        playbackState: PlaybackState.ContentState,
        layout: PlaybackLayout,
        bottomSheetContent: StateFlow<BottomSheetContent?>,
        onAction: (PlaybackIcon) -> Unit,
    ): LayoutResult {
        return when (val content = playbackState.content) {
            is OnDemandPlaybackContent,
            is PlaylistPlaybackContent,
            is OnDemandChannelPlaybackContent,
            -> buildFullLayout(
                state = state,
                content = content,
                bottomSheetContent = bottomSheetContent,
                layout = layout,
                onAction = onAction,
            )

            is LiveChannelPlaybackContent -> buildChannelLayout(
                state = state,
                content = content,
                layout = layout,
                bottomSheetContent = bottomSheetContent,
                onAction = onAction,
            )
        }
    }

    private fun buildFullLayout(
        state: CastState.Connected,
        content: PlaybackContent,
        bottomSheetContent: StateFlow<BottomSheetContent?>,
        layout: PlaybackLayout,
        onAction: (PlaybackIcon) -> Unit,
    ): LayoutResult {
        // The live branch returns Hidden only to keep the when exhaustive; buildPlaybackLayout
        // sends live content to buildChannelLayout, so that content does not arrive here.
        val asset = when (content) {
            is OnDemandPlaybackContent -> content.asset
            is PlaylistPlaybackContent -> content.asset
            is OnDemandChannelPlaybackContent -> content.program.currentAsset()
            is LiveChannelPlaybackContent -> return LayoutResult.Hidden
        }
        // For episodes and the other child asset types the title is the parent's title, so
        // together with the subtitle an episode reads as show title over episode title.
        val assetTitle = resolveAssetTitle(asset)
        // Movies show no subtitle; every other asset type uses its own title as subtitle
        val assetSubtitle = when (asset) {
            is Episode -> asset.title
            is Extra -> asset.title
            is Clip -> asset.title
            is CompilationItem -> asset.title
            is SportsMatch -> asset.title
            else -> ""
        }
        val tonalBackground = ColorCodec.toColor(asset.colors.primaryColor())
        // Links carry the duration in seconds, and multiplying by 1000L gives milliseconds as a
        // Long; for example 5,400 s becomes 5,400,000 ms. This value feeds both the progress flow
        // and the seek math.
        val durationMs = asset.links.durationSeconds() * 1000L

        // Queue buttons need a Ready state with a non-empty queue, so while loading or after the
        // end they are dropped even if a queue exists.
        val hasPlayNextQueue = when (val ps = state.playbackState) {
            is PlaybackState.Ready -> ps.queue.isNotEmpty()
            else -> false
        }
        // Only on-demand channel content gets the EPG list button in this layout.
        val isChannel = content is OnDemandChannelPlaybackContent

        val muteControl = buildMuteControl(state.isMuted, onAction)

        val appBar: JoynAppBar? = joynAppBarBuilder
            .withOnClick { dispatchBackAction(onAction) }
            .withStringResource(UiText.of(state.remoteVolume))
            .withDefaults()
            .build()

        // takeIf yields null when its condition is false, so the next-item, queue and EPG buttons
        // are passed as null outside their cases, and options is always null here.
        val layoutData = ChromecastContentLayout.OnDemandContent(
            layout = layout,
            appBar = appBar,
            media = ChromecastMediaImage.VodImage(
                layout = layout,
                image = MediaSource2.create(
                    images = asset.images.getPrimary(),
                    prefer = ImageSpec.Primary243
                ),
            ),
            titles = ChromecastMediaTitles(
                layout = layout,
                title = UiText.of(assetTitle),
                subtitle = UiText.of(assetSubtitle),
            ),
            content = ChromecastPlaybackControlsLayout.OnDemandPlaybackControlsLayout(
                layout = layout,
                playback = buildPlaybackControls(state.playbackState, onAction),
                mute = muteControl,
                options = null,
                seekBack = ChromecastPlaybackControl.Button2(
                    icon = PlayerControl.REWIND,
                    onClick = { dispatchRewind(onAction) }
                ),
                forward = ChromecastPlaybackControl.Button2(
                    icon = PlayerControl.FAST_FORWARD,
                    onClick = { dispatchFastForward(onAction) }
                ),
                playNextQueue = ChromecastPlaybackControl.Button2(
                    icon = PlayerControl.NEXT_QUEUE_ITEM,
                    onClick = { dispatchNextQueueItem(onAction) },
                ).takeIf { hasPlayNextQueue },
                showQueue = ChromecastPlaybackControl.Button2(
                    icon = PlayerControl.SHOW_QUEUE,
                    onClick = { },
                ).takeIf { hasPlayNextQueue },
                epgList = ChromecastPlaybackControl.Button2(
                    icon = PlayerControl.EPG_LIST,
                    onClick = { dispatchEpgList(onAction) },
                ).takeIf { isChannel },
            ),
            progress = ChromecastProgressIndicator.VodIndicator(
                layout = layout,
                progress = buildProgressFlow(state.playbackState, durationMs),
                tonalBackground = tonalBackground,
                onSeek = { progress -> dispatchSeekTo(durationMs, onAction, progress) },
            ),
            bottomSheetContent = bottomSheetContent,
            onPlayViewStateChanged = { value -> dispatchVolumeChange(onAction, value) },
        )

        return LayoutResult.Layout(layoutData)
    }

    /**
     * Live channels have no seekable duration. This layout therefore carries the channel logo and
     * name, the current program title, mute and an EPG button that is always present, plus a live
     * indicator in place of a seekable progress bar. The tonal background comes from the channel's
     * colours rather than from an asset's.
     */
    private fun buildChannelLayout(
        state: CastState.Connected,
        content: LiveChannelPlaybackContent,
        layout: PlaybackLayout,
        bottomSheetContent: StateFlow<BottomSheetContent?>,
        onAction: (PlaybackIcon) -> Unit,
    ): LayoutResult {
        val tonalBackground = ColorCodec.toColor(content.channel.colors.primaryColor())
        // A channel with no current program gets an empty subtitle rather than failing.
        val programTitle = content.program?.title.orEmpty()
        val muteControl = buildMuteControl(state.isMuted, onAction)

        val layoutData = ChromecastContentLayout.ChannelContent(
            layout = layout,
            image = ChromecastMediaImage.ChannelLogo(
                layout = layout,
                image = MediaSource2.create(content.channel.logoUrl(), ImageSpec.ArtLogo183x75),
            ),
            titles = ChromecastMediaTitles(
                layout = layout,
                title = UiText.of(content.channel.title),
                subtitle = UiText.of(programTitle),
            ),
            tonalBackground = tonalBackground,
            controls = ChromecastPlaybackControlsLayout.ChannelPlaybackControlsLayout(
                layout = layout,
                mute = muteControl,
                options = null,
                epgList = ChromecastPlaybackControl.Button2(
                    icon = PlayerControl.EPG_LIST,
                    onClick = { dispatchEpgListFromChannel(onAction) },
                ),
            ),
            bottomSheetContent = bottomSheetContent,
            tonalIndicator = ChromecastProgressIndicator.LiveIndicator(
                layout = layout,
                tonalBackground = tonalBackground,
            ),
        )

        return LayoutResult.Layout(layoutData)
    }

    /**
     * Chooses the centre play control from the playback state; every state other than Ready and
     * Ended shows the loading control.
     */
    private fun buildPlaybackControls(
        playback: PlaybackState,
        onAction: (PlaybackIcon) -> Unit,
    ): PlaybackControl = when (playback) {
        PlaybackState.Idle -> PlaybackControl.LoadingControl
        is PlaybackState.Loading -> PlaybackControl.LoadingControl
        is PlaybackState.Ready -> when {
            // Buffering is checked first, so a Ready state that is both buffering and playing
            // shows the loading control, not the pause button.
            playback.isBuffering -> PlaybackControl.LoadingControl
            playback.isPlaying -> PlaybackControl.PauseControl(
                onClick = { dispatchPlayPause(onAction) },
            )

            else -> PlaybackControl.PlayControl(
                onClick = { dispatchReplayAction(onAction) },
            )
        }

        is PlaybackState.Ended -> PlaybackControl.PlayControl(
            onClick = { dispatchSeekAction(onAction) },
        )

        is PlaybackState.ErrorState -> PlaybackControl.LoadingControl
        is PlaybackState.LoadingRequest -> PlaybackControl.LoadingControl
    }

    /**
     * The icon and the dispatched action both follow the isMuted value captured here. The button
     * therefore reflects the state at build time and changes only when a new layout is built.
     */
    private fun buildMuteControl(
        isMuted: Boolean,
        onAction: (PlaybackIcon) -> Unit,
    ): ChromecastPlaybackControl.Button2 = ChromecastPlaybackControl.Button2(
        icon = if (isMuted) PlayerControl.MUTE else PlayerControl.UNMUTE,
        onClick = { dispatchMuteToggle(isMuted, onAction) },
    )

    private fun buildProgressFlow(
        playbackState: PlaybackState,
        contentDurationMillis: Long,
    ): Flow<OnDemandProgressState> {
        // Progress as a fraction of the content duration: live position while ready, full when ended, else zero
        val baseFlow = if (playbackState is PlaybackState.Ready) {
            // positionMillis is a flow of positions, and ProgressFlow divides each one by the
            // duration; for example 30,000 ms of 120,000 ms emits 0.25.
            ProgressFlow(playbackState.positionMillis, contentDurationMillis)
        } else if (playbackState is PlaybackState.Ended) {
            // Ended emits a single 1f, so the current time label equals the total time label.
            flowOf(1f)
        } else {
            flowOf(0f)
        }

        // The total time text is formatted once here and reused for every emission, not recomputed
        // per position update.
        val duration = formatDuration(contentDurationMillis)
        return TimeLabelFlow(
            flow = baseFlow,
            durationMillis = contentDurationMillis,
            mapper = this,
            durationText = duration,
        )
    }

    private fun dispatchBackAction(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.Back)
    }

    private fun dispatchEpgList(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.EpgList)
    }

    private fun dispatchEpgListFromChannel(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.EpgList)
    }

    private fun dispatchMuteToggle(
        isMuted: Boolean,
        onAction: (PlaybackIcon) -> Unit,
    ) {
        onAction(if (isMuted) PlaybackIcon.Mute else PlaybackIcon.Unmute)
    }

    private fun dispatchNextQueueItem(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.NextQueueItem)
    }

    private fun dispatchRewind(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.Rewind)
    }

    private fun dispatchFastForward(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.FastForward)
    }

    /**
     * Converts a seek fraction from the progress bar into milliseconds and clamps it to the
     * content length. For example, 0.25 of 600,000 ms seeks to 150,000 ms, 1.2 is capped at
     * 600,000 ms, and a negative fraction becomes 0.
     */
    private fun dispatchSeekTo(
        contentDurationMillis: Long,
        onAction: (PlaybackIcon) -> Unit,
        progressPercent: Float,
    ) {
        val seekPositionMillis = (contentDurationMillis * progressPercent).toLong()
            .coerceIn(0L, contentDurationMillis)
        onAction(PlaybackIcon.SeekTo(seekPositionMillis))
    }

    /**
     * The paused Ready state and the Ended state both dispatch Play; they differ only in which
     * branch of buildPlaybackControls wires them.
     */
    private fun dispatchReplayAction(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.Play)
    }

    private fun dispatchSeekAction(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.Play)
    }

    private fun dispatchPlayPause(onAction: (PlaybackIcon) -> Unit) {
        onAction(PlaybackIcon.Pause)
    }

    /**
     * A true view state dispatches Activate, and false dispatches Back, the same action the app
     * bar's back click sends.
     */
    private fun dispatchVolumeChange(
        onAction: (PlaybackIcon) -> Unit,
        isActive: Boolean,
    ) {
        onAction(if (isActive) PlaybackIcon.Activate else PlaybackIcon.Back)
    }

    /**
     * Formats milliseconds as H:MM:SS when there is at least one hour, otherwise as MM:SS; for
     * example 3,725,000 ms gives "1:02:05" and 125,000 ms gives "02:05". Hours are whole hours and
     * do not wrap at a day, so 90,000,000 ms gives "25:00:00".
     */
    private fun formatDuration(milliseconds: Long): String {
        val duration = milliseconds.toDuration(DurationUnit.MILLISECONDS)
        val hours = duration.inWholeHours
        val minutes = duration.minutesComponent
        val seconds = duration.secondsComponent
        // Negative or infinite durations fall back to "00:00" instead of printing their
        // components.
        return if (duration.isFinite() && !duration.isNegative()) {
            if (hours > 0) {
                "%d:%02d:%02d".format(hours, minutes, seconds)
            } else {
                "%02d:%02d".format(minutes, seconds)
            }
        } else {
            "00:00"
        }
    }

    /**
     * Accepts a null asset and returns an empty string for it. An Extra without parent2 and a Clip
     * without parents also yield an empty title.
     */
    private fun resolveAssetTitle(asset: Content.ContentDetails?) = when (asset) {
        is Movie -> asset.title
        is Episode -> asset.parent.title
        is Extra -> asset.parent2?.title ?: ""
        is Clip -> asset.parents.firstOrNull()?.title ?: ""
        is CompilationItem -> asset.parent.title
        is SportsMatch -> asset.parent.title
        null -> ""
    }

    /**
     * A cold flow: each collect subscribes to the position flow again and maps every emitted
     * position through ProgressCollector, so nothing is shared between collectors.
     */
    private class ProgressFlow(
        private val flow: Flow<Long>,
        private val durationMillis: Long,
    ) : Flow<Float> {
        override suspend fun collect(collector: FlowCollector<Float>) {
            flow.collect(ProgressCollector(collector, durationMillis))
        }
    }

    private class ProgressCollector(
        private val collector: FlowCollector<Float>,
        private val durationMillis: Long,
    ) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // The divisor is raised to at least 1, so a zero duration does not divide by zero. In
            // that case positions come out as raw millisecond counts, such as 5,000f, which
            // TimeLabelCollector then clamps to 1.
            collector.emit(value / durationMillis.toFloat().coerceAtLeast(1f))
        }
    }

    /**
     * Wraps the fraction flow and turns each fraction into an OnDemandProgressState. It holds the
     * mapper only to reuse formatDuration for the current time label.
     */
    private class TimeLabelFlow(
        private val flow: Flow<Float>,
        private val durationMillis: Long,
        private val mapper: PlayerLayoutMapper,
        private val durationText: String,
    ) : Flow<OnDemandProgressState> {
        override suspend fun collect(collector: FlowCollector<OnDemandProgressState>) {
            flow.collect(TimeLabelCollector(collector, durationMillis, mapper, durationText))
        }
    }

    private class TimeLabelCollector(
        private val collector: FlowCollector<OnDemandProgressState>,
        private val durationMillis: Long,
        private val mapper: PlayerLayoutMapper,
        private val durationText: String,
    ) : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            // Clamping keeps the bar in range when upstream overshoots; for example, a
            // zero-duration fraction of 5,000 becomes 1f.
            val progress = value.coerceIn(0f, 1f)
            // The millisecond value is clamped again after the Long conversion. For example, 0.5
            // of 3,600,000 ms gives 1,800,000 ms, labelled "30:00" against a total of "1:00:00".
            val progressMillis = (durationMillis * progress).toLong().coerceIn(0L, durationMillis)
            collector.emit(
                OnDemandProgressState(
                    progress = progress,
                    currentTime = formatTime(progressMillis),
                    totalTime = durationText,
                ),
            )
        }

        /**
         * Calls the outer class's private formatDuration through the held instance, which Kotlin
         * allows from a nested class.
         */
        private fun formatTime(value: Long): String = mapper.formatDuration(value)
    }
}

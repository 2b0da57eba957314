/*
 * Builds the UI state for a live-discovery program card from a LiveDiscoveryContent (program,
 * channel and optional upcoming item) and the player's state. toUiState picks between a Playing
 * overlay and a static poster overlay, and updateUiState refreshes the subtitle and progress of an
 * existing overlay without rebuilding it. The remaining-minutes subtitle and the progress fraction
 * both call progressProvider on every use, so each result reflects the playback position at the
 * moment of the call. Overlay callbacks and the retry button send their actions through the
 * assisted BraroRa.
 */
package app.livechannel

import app.action.BraroRa
import app.catalog2.LiveChannel
import app.catalog2.Scheduled
import app.live.player.LiveDiscoveryPlayerOverlayUiModel
import app.live.player.LiveDiscoveryPlayerOverlayUiModel.ContentType as ContentType2
import app.live.player.LiveDiscoveryPlayerOverlayUiModel.UpcomingInfo
import app.session2.UserManager
import text.UiText
import time.TimeFormatter
import asset.model.PlaybackPosition
import asset.model.PlayerState
import asset.model.VideoSurfaceDimensions
import asset.model.createPlayer3Logger
import asset.model.isEmpty
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import graphics.ColorCodec
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map
import live.discovery.ui.InfoAction
import live.discovery.ui.MaximizeButtonClicked
import live.discovery.ui.PlayAction
import live.discovery.ui.PlayerUiState2
import live.discovery.ui.VolumeButtonClicked
import playback2.PlayerState2

internal class ProgramCardPresenter @AssistedInject constructor(
    @Assisted private val braroRa: BraroRa<Any?>,
    @Assisted private val progressProvider: () -> PlaybackPosition,
    private val timeFormatter: TimeFormatter,
    private val userSessionManager: UserManager,
) {

    private val logger by createPlayer3Logger()

    /**
     * Formats in 24-hour "HH:mm" with the German locale, creating a new SimpleDateFormat on each
     * call.
     */
    private fun formatTime(instant: Instant): String = timeFormatter
        .format(Date.from(instant), SimpleDateFormat("HH:mm", Locale.GERMANY))

    /**
     * The retry button pushes PlayAction; toUiState never returns this state, because it maps the
     * player's ErrorState to the static content state instead.
     */
    fun createActionState() = PlayerUiState2.Error(
        model = MobileErrorLayout.createGeneric(
            null,
            primaryButton = JoynButton.Presets.retry { braroRa.push(PlayAction) },
        ),
    )

    /**
     * Only Scheduled.Live programs get start and end times filled into program_duration_time;
     * every other program kind returns null, so no duration is shown.
     */
    private fun buildDurationText(program: Scheduled): UiText? {
        val startTime = program.startTime
        val endTime = program.endTime
        return when (program) {
            is Scheduled.Live -> {
                UiText.resource(R.string.program_duration_time, formatTime(startTime), formatTime(endTime))
            }
            else -> null
        }
    }

    /**
     * The poster uses the first image that is present, in the order liveStill, heroLandscape,
     * primary.
     */
    private fun buildStillOverlay(program: Scheduled) = LiveDiscoveryPlayerOverlayUiModel.PlayerState.Static(
        poster = AvatarImage.urlWithProfile(
            program.images.liveStill
                ?: program.images.heroLandscape
                ?: program.images.primary,
            ImageSpec.LiveStill,
        ),
    )

    /**
     * Shared by the Playing and Static paths; only overlayState differs between them, so the
     * title, logo, subtitle and callbacks are built the same way for both.
     */
    private fun buildContentState(
        content: LiveDiscoveryContent,
        overlayState: LiveDiscoveryPlayerOverlayUiModel.PlayerState,
    ): LiveDiscoveryPlayerOverlayUiModel {
        val program = content.program
        val channel = content.channel
        val title = UiText.text(program.title)
        return LiveDiscoveryPlayerOverlayUiModel(
            duration = buildDurationText(program),
            brandLogo = AvatarImage.urlWithProfile(channel.logoUrl, ImageSpec.ArtLogo183x75),
            title = title,
            subtitle = buildSubtitle(program),
            // Re-evaluated whenever the user session changes
            plusTagVisibility = userSessionManager.stateFlow.map {
                // The flow only uses each session emission as a trigger to recompute; the value
                // comes from calling hasFreeTrial, so the tag shows only for a live channel when
                // the user has no free trial.
                userSessionManager.hasFreeTrial().not() && channel.isLive
            },
            vibrantColor = ColorCodec.parse(channel.colors.light.value),
            type = if (channel is LiveChannel) ContentType2.LIVE else ContentType2.VOD,
            upcomingInfo = content.upcoming?.let {
                UpcomingInfo(
                    upcoming = UiText.resource(R.string.upcoming_next),
                    title = UiText.text(it.title),
                )
            },
            state = overlayState,
            onOverlayClicked = { braroRa.push(InfoAction) },
            onVolumeButtonClicked = { braroRa.push(VolumeButtonClicked) },
            onMaximizeButtonClicked = { braroRa.push(MaximizeButtonClicked) },
        )
    }

    /**
     * Example: a Scheduled.Live program from 20:00 to 21:00 with a Live position at 20:45 gives 45
     * minutes elapsed and 15 minutes remaining. A Linear position gives the elapsed time directly.
     * Only Live programs add their first genre as a " • genre" suffix, and a missing or empty
     * genre leaves no suffix.
     */
    private fun buildSubtitle(program: Scheduled): UiText {
        val endMillis = program.endTime.toEpochMilli()
        val startMillis = program.startTime.toEpochMilli()
        val programTitle = when (program) {
            is Scheduled.Live -> program.genres.firstOrNull()?.name.orEmpty()
            else -> ""
        }
        val elapsedDuration = when (val position = progressProvider()) {
            is PlaybackPosition.Live -> position.currentTimestamp.toEpochMilli() - startMillis
            is PlaybackPosition.Linear -> position.elapsedTime.inWholeMilliseconds
        }
        // A position past the end would give a negative remainder, so it is clamped to 0 minutes.
        val remainingMillis = (endMillis - (startMillis + elapsedDuration)).coerceAtLeast(0L)
        val additionalString = if (programTitle.isNotEmpty()) {
            " \u2022 $programTitle"
        } else {
            ""
        }
        // Truncates toward zero, so 90,000 ms shows as 1 minute and anything under 60 s shows as
        // 0.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
        return UiText.resource(R.string.program_info_subtitle, minutes, additionalString)
    }

    /**
     * Width divided by height, for example 1280x720 gives about 1.78.
     */
    private fun computeAspectRatio(videoSurfaceDimensions: VideoSurfaceDimensions): Float {
        return if (videoSurfaceDimensions.isEmpty) {
            // Use 16:9 aspect ratio as default until we know the real values
            16f / 9
        } else {
            videoSurfaceDimensions.width.toFloat() / videoSurfaceDimensions.height
        }
    }

    /**
     * Idle, pending, paused, destroyed and error states all show the static poster. Only
     * PlayingState produces a Playing overlay, which carries the mute flag, the progress bar and
     * the video's aspect ratio.
     */
    fun toUiState(content: LiveDiscoveryContent, state: PlayerState2): PlayerUiState2 {
        return when (val playbackState = state.lifecycleState) {
            PlayerState.IdleState,
            is PlayerState.PendingState,
            is PlayerState.PausedState,
            PlayerState.DestroyedState,
            is PlayerState.ErrorState,
            -> createContentState(
                content = content,
            )
            is PlayerState.PlayingState -> PlayerUiState2.Playing(
                overlay = buildContentState(
                    content = content,
                    overlayState = LiveDiscoveryPlayerOverlayUiModel.PlayerState.Playing(
                        muted = state.playbackState.isMuted,
                        progress = getProgressFraction(content.program),
                    ),
                ),
                aspectRatio = computeAspectRatio(state.playbackState.videoSurfaceDimensions),
                braroRa = braroRa,
            )
        }
    }

    /**
     * Example: for a 60-minute program that is 15 minutes in, the result is 900,000 / 3,600,000 =
     * 0.25. The duration is at least 1 ms so that a program with equal start and end times cannot
     * divide by zero, and the result is clamped to 0..1.
     */
    private fun getProgressFraction(program: Scheduled): Float {
        val startMillis = program.startTime.toEpochMilli()
        val elapsedDuration =
            (program.endTime.toEpochMilli() - startMillis).toFloat().coerceAtLeast(1f)
        val timeCurrentProgramProgress = when (val position = progressProvider()) {
            is PlaybackPosition.Live -> position.currentTimestamp.toEpochMilli() - startMillis
            is PlaybackPosition.Linear -> position.elapsedTime.inWholeMilliseconds
        }
        val progressFraction = (timeCurrentProgramProgress / elapsedDuration).coerceIn(0f, 1f)
        return progressFraction
    }

    /**
     * Meant for periodic refreshes. States without an overlay are returned unchanged, and Static
     * overlays get only a new subtitle, because they keep their state as it is.
     */
    fun updateUiState(program: Scheduled, uiState: PlayerUiState2): PlayerUiState2 {
        return when (uiState) {
            is PlayerUiState2.PlayerOverlayState -> {
                val overlay = uiState.overlay
                val state = overlay.state
                val subtitle = buildSubtitle(program)
                val overlayState = when (state) {
                    is LiveDiscoveryPlayerOverlayUiModel.PlayerState.Playing -> {
                        val progress = getProgressFraction(program)
                        // Only logs when the logger has an active sink, and it logs at warning
                        // level on every progress update.
                        logger.activeSink()
                            ?.logWarning(null) { "Updating progress of ${program.title} to $progress" }
                        state.copy(
                            progress = progress,
                        )
                    }
                    else -> state
                }
                val newOverlay = overlay.copy(
                    subtitle = subtitle,
                    state = overlayState,
                )
                // copy is defined per concrete type, so the overlay is replaced separately for
                // Playing and for Static, which are the two cases this when covers.
                when (uiState) {
                    is PlayerUiState2.Playing -> {
                        uiState.copy(
                            overlay = newOverlay,
                        )
                    }
                    is PlayerUiState2.Static -> {
                        uiState.copy(
                            overlay = newOverlay,
                        )
                    }
                }
            }
            else -> {
                uiState
            }
        }
    }

    /**
     * Also the fallback that toUiState uses for every state other than playing.
     */
    fun createContentState(content: LiveDiscoveryContent): PlayerUiState2.Static {
        return PlayerUiState2.Static(
            overlay = buildContentState(
                content,
                overlayState = buildStillOverlay(content.program),
            ),
        )
    }

    companion object

    /**
     * Supplies the per-card action sink and position source, while the time formatter and session
     * manager come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            braroRa: BraroRa<Any?>,
            progressProvider: () -> PlaybackPosition,
        ): ProgramCardPresenter
    }
}

/*
 * Builds preview composables that render the mobile player controls in the playing, paused and
 * loading states from fixed sample data. The public lambda needs a BoxScope receiver and draws
 * PlayerControlsOverlay. Each private lambda passes MobilePlayerControls one PlaybackControls
 * state that wraps a UiData. These lambdas share the same play-next label, buffer value, position
 * and remaining-time strings. They vary only in the state subtype, the kind of title and the
 * progress value.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import de.ixviren.player.core.models.PlayNextButtonData
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.Title
import de.ixviren.player.core.models.TitlesData
import de.ixviren.player.core.models.UiData
import de.ixviren.player.ui.R

/**
 * As an object, each lambda here is built once and shared by every caller.
 */
internal object PlayerControlsPreviews {
    /**
     * Has an BoxScope receiver, so it can only be invoked where that scope is available.
     */
    val mobilePlayerUiLambda:
        @Composable
        BoxScope.() -> Unit = {
        PlayerControlsOverlay()
    }

    /**
     * Playing state with an episode title for season 1, episode 1; progress 30F stays below buffer
     * 60F, and the formatted position "10:05" and remaining "00:15" are passed as ready strings
     * rather than computed from the percentages.
     */
    private val playingEpisodeLambda:
        @Composable
        () -> Unit = {
        MobilePlayerControls(
            playbackControlsUiComposable = PlayerUiState.PlaybackControls.Playing(
                UiData(
                    TitlesData.ArtLogoSubtitleTitle(
                        title = Title.EpisodeTitle(
                            seasonNumber = 1,
                            episodeNumber = 1,
                            text = "Look at this fantastic episode",
                        ),
                    ),
                    playNextButtonData = PlayNextButtonData(
                        R.string.play_next_episode,
                    ),
                    progressPercentage = 30F,
                    bufferPercentage = 60F,
                    currentPositionFormatted = "10:05",
                    remainingDurationFormatted = "00:15",
                ),
            ),
        )
    }

    /**
     * Same Playing state and numbers as the episode sample, but with a plain TextTitle plus a
     * subtitle, so the header gets a long free-text line; the title is split into two concatenated
     * literals only to fit the source line width.
     */
    private val playingTextLambda:
        @Composable
        () -> Unit = {
        MobilePlayerControls(
            playbackControlsUiComposable = PlayerUiState.PlaybackControls.Playing(
                UiData(
                    TitlesData.ArtLogoSubtitleTitle(
                        subtitle = "NHL",
                        title = Title.TextTitle(
                            "HIGHLIGHTS: 2 Tore nach jeweils 9 Sekunden - Hurricanes wirbe" +
                                "ln über Pittsburgh",
                        ),
                    ),
                    playNextButtonData = PlayNextButtonData(
                        R.string.play_next_episode,
                    ),
                    progressPercentage = 30F,
                    bufferPercentage = 60F,
                    currentPositionFormatted = "10:05",
                    remainingDurationFormatted = "00:15",
                ),
            ),
        )
    }

    /**
     * Identical data to the playing episode sample, so any visible difference comes only from the
     * Paused wrapper.
     */
    private val pausedLambda: @Composable () -> Unit = {
        MobilePlayerControls(
            playbackControlsUiComposable = PlayerUiState.PlaybackControls.Paused(
                UiData(
                    TitlesData.ArtLogoSubtitleTitle(
                        title = Title.EpisodeTitle(
                            seasonNumber = 1,
                            episodeNumber = 1,
                            text = "Look at this fantastic episode",
                        ),
                    ),
                    playNextButtonData = PlayNextButtonData(
                        R.string.play_next_episode,
                    ),
                    progressPercentage = 30F,
                    bufferPercentage = 60F,
                    currentPositionFormatted = "10:05",
                    remainingDurationFormatted = "00:15",
                ),
            ),
        )
    }

    /**
     * Loading state with progress lowered to 10F while buffer stays at 60F; the other fields match
     * the episode samples.
     */
    private val loadingLambda: @Composable () -> Unit = {
        MobilePlayerControls(
            playbackControlsUiComposable = PlayerUiState.PlaybackControls.Loading(
                UiData(
                    TitlesData.ArtLogoSubtitleTitle(
                        title = Title.EpisodeTitle(
                            seasonNumber = 1,
                            episodeNumber = 1,
                            text = "Look at this fantastic episode",
                        ),
                    ),
                    playNextButtonData = PlayNextButtonData(
                        R.string.play_next_episode,
                    ),
                    progressPercentage = 10F,
                    bufferPercentage = 60F,
                    currentPositionFormatted = "10:05",
                    remainingDurationFormatted = "00:15",
                ),
            ),
        )
    }
}

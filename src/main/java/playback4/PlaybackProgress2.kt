/*
 * Renders a player's playback progress in one of three forms, chosen by the PlaybackProgress
 * variant: a fixed live tag, a live bar with a movable live edge, or a seekable on-demand slider.
 * The live linear and on-demand variants collect a Flow of state in a lifecycle-aware way and draw
 * nothing until that flow emits its first value. The live linear variant stacks two progress bars
 * in a start-aligned Box and places a circular indicator by turning the live edge fraction into a
 * horizontal offset from the measured width. The on-demand variant lays a Slider over a progress
 * bar and follows the flow except while a drag is running.
 */
package playback4

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.ui.widget.JoynProgressBar
import kotlinx.coroutines.flow.Flow
import playback4.PlaybackProgressTestTag.ALREADY_PLAYED_TIME_LABEL
import playback4.PlaybackProgressTestTag.PROGRESS_BAR
import playback4.PlaybackProgressTestTag.REMAINING_TIME_LABEL
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileShapes

/**
 * Each variant draws itself through Content, so a caller only has to choose the variant.
 */
sealed interface PlaybackProgress : ComposableContent {

    /**
     * Has no progress data, so only the live tag is drawn and nothing changes over time.
     */
    data object LiveFixed : PlaybackProgress {
        @Composable
        override fun Content(modifier: Modifier) {
            Box(modifier) {
                LiveProgressContainer {
                    ProgressLiveTag()
                }
            }
        }
    }

    data class LiveLinear(
        val state: Flow<State>
    ) : PlaybackProgress {

        /**
         * Both progress values are fractions of the bar's width, with 1f meaning full width.
         */
        data class State(
            val elapsedTime: UiText?,
            val programProgress: Float,
            val liveEdgeProgress: Float,
        )

        @Composable
        override fun Content(modifier: Modifier) {
            /**
             * The flow starts as null, so the whole composable is skipped until the first State
             * arrives.
             */
            val currentState = state.collectAsStateWithLifecycle(initialValue = null).value ?: return

            /**
             * BoxWithConstraints provides the width that the live edge fraction is scaled against.
             */
            BoxWithConstraints(modifier) {
                val width = this.maxWidth

                LiveProgressContainer {
                    // With no elapsed time, the live tag takes the place of the timestamp label.
                    currentState.elapsedTime?.let { elapsedTime ->
                        TimeStampLabel(elapsedTime)
                    } ?: ProgressLiveTag()

                    Box(contentAlignment = Alignment.CenterStart) {
                        JoynProgressBar(
                            progress = currentState.programProgress,
                            modifier = Modifier.clip(MobileShapes.pill),
                            height = ProgressDimens.barHeight,
                            foreground = ColorPalette.mediumWeak,
                            background = ColorPalette.mediumHeavy,
                        )

                        // Drawn after the program bar, so it is painted on top of it inside the
                        // Box.
                        JoynProgressBar(
                            progress = currentState.liveEdgeProgress,
                            modifier = Modifier.clip(MobileShapes.pill),
                            height = ProgressDimens.barHeight,
                            foreground = ColorPalette.pierre,
                            background = ColorPalette.lightHeavy,
                        )

                        // The indicator is shown only before the live edge, so it is hidden when
                        // the fraction is 1f or more.
                        if (currentState.liveEdgeProgress < 1f) {
                            val progressPadding = ProgressDimens.padding
                            // For example, a fraction of 0.5 on a 300.dp wide box gives 150.dp. If
                            // the padding is 8.dp wide, the offset below becomes 146.dp.
                            val liveEdgePixel = currentState.liveEdgeProgress * width
                            // Center the indicator horizontally on the live edge and vertically on the bar
                            val liveEdgePixelWithPadding =
                                liveEdgePixel - progressPadding.width / 2
                            // The Box already centers the indicator vertically on the bar, so no
                            // vertical offset is needed.
                            val iconOffsetY = 0.dp
                            // Offsets are measured from the start edge because the Box aligns its
                            // children to CenterStart.
                            LiveEdgeIndicator(
                                modifier =
                                Modifier.offset(
                                    liveEdgePixelWithPadding,
                                    iconOffsetY
                                )
                            )
                        }
                    }
                }
            }
        }

        /**
         * A black circle whose size is ProgressDimens.padding, the same size used above to centre
         * it on the live edge.
         */
        @Composable
        private fun LiveEdgeIndicator(modifier: Modifier) {
            Box(
                modifier
                    .clip(MobileShapes.circle)
                    .size(ProgressDimens.padding)
                    .background(ColorPalette.black)
            )
        }
    }

    /**
     * onSeeking receives every intermediate drag value, and onValueChanged receives only the value
     * at which the drag ends.
     */
    data class OnDemandSeekable(
        val progressState: Flow<ProgressState>,
        val onSeeking: (Float) -> Unit,
        val onValueChanged: (Float) -> Unit,
    ) : PlaybackProgress {

        data class ProgressState(
            val progress: Float,
            val alreadyPlayedTime: UiText,
            val remainingTime: UiText,
        )

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        override fun Content(modifier: Modifier) {
            /**
             * As in the live variant, nothing is drawn until the flow has emitted once.
             */
            val currentState = progressState.collectAsStateWithLifecycle(initialValue = null).value ?: return

            Column(modifier) {
                Row {
                    TimeStampLabel(
                        currentState.alreadyPlayedTime,
                        Modifier.withTag(ALREADY_PLAYED_TIME_LABEL)
                    )
                    // The weighted spacer pushes the remaining-time label to the end of the row.
                    Spacer(Modifier.weight(1f))
                    TimeStampLabel(
                        currentState.remainingTime,
                        Modifier.withTag(REMAINING_TIME_LABEL)
                    )
                }

                val progress = currentState.progress
                val sliderColors = SliderDefaults.colors(
                    thumbColor = ColorPalette.mediumWeak,
                    activeTrackColor = ColorPalette.lightHeavy,
                    inactiveTrackColor = ColorPalette.lightHeavy,
                )

                Box(contentAlignment = Alignment.Center) {
                    // Drawn under the Slider so the played part stays visible behind the slider's
                    // own track.
                    JoynProgressBar(
                        progress = progress,
                        modifier = Modifier.clip(MobileShapes.pill),
                        height = ProgressDimens.barHeight,
                        foreground = sliderColors.activeTrackColor,
                        background = ColorPalette.mediumHeavy,
                    )

                    // This holds the last dragged value so that onValueChangeFinished can report
                    // it. While no drag is running, the slider shows the upstream progress.
                    val sliderState =
                        remember { SliderState(progress) }
                    // remember only uses the first progress, so this line keeps the slider in step
                    // with later upstream values. It skips this during a drag so that new upstream
                    // values do not pull the thumb away from the user's finger.
                    if (!sliderState.isDragging) sliderState.value = progress

                    // SliderState uses the 0f to 1f range by default, so progress is expected to
                    // be a fraction.
                    Slider(
                        state = sliderState,
                        onValueChange = { newValue: Float ->
                            sliderState.value = newValue
                            onSeeking(newValue)
                        },
                        modifier = Modifier.withTag(PROGRESS_BAR),
                        onValueChangeFinished = {
                            onValueChanged(sliderState.value)
                        },
                        thumb = {
                            SliderDefaults.Thumb(
                                interactionSource = remember { MutableInteractionSource() },
                                modifier = Modifier.shadow(4.dp, CircleShape, clip = false),
                                colors = sliderColors,
                                enabled = true,
                                thumbSize = DpSize(16.dp, 16.dp),
                            )
                        },
                        track = { sliderPositions ->
                            SliderDefaults.Track(
                                sliderState = sliderPositions,
                                modifier = Modifier.fillMaxWidth(),
                                colors = sliderColors,
                                drawStopIndicator = {},
                            )
                        }
                    )
                }
            }
        }
    }
}

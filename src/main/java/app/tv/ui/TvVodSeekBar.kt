/*
 * Renders a TV seek bar for on-demand playback as a Material3 Slider whose value comes only from
 * its parameters and two pieces of local state, never from dragging. Remote keys become
 * fast-forward, rewind and confirm events sent to onSeekBarEvent, and clicks and confirm also
 * report through onBoolean. A confirm or click records the current seekPosition as a pending
 * target and keeps showing it until progress comes within one unit of it, which clears the pending
 * flag during value computation. Focus enlarges the thumb and reports the slider as the active
 * control, and the track draws marker and bookmark ticks as fractions of duration.
 */
package app.tv.ui

import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import de.renmezo.oasisplayer.oasisui.AdRollMarker
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarEvent
import kotlin.math.abs
import modifier.onClick
import app.controls2.OasisSliderColors
import slider.sliderTrack
import theme.LocalBreakpointDimensions

/**
 * progress, seekPosition, duration and the marker and bookmark positions share one unit, since all
 * are placed on the same 0..duration scale.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@SuppressLint("VisibleForTests")
fun TvVodSeekBar(
    progress: Float,
    duration: Float,
    seekPosition: Float,
    seekStart: Long,
    canSeek: Boolean,
    isLastItem: Boolean = false,
    markers: List<AdRollMarker>? = null,
    bookmarks: List<List<Double>>? = null,
    onSeekBarEvent: (SeekBarEvent) -> Unit = {},
    onSource: (TvControlKind) -> Unit = {},
    onBoolean: (Boolean) -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    leftFocusRequester: FocusRequester = remember { FocusRequester() },
    rightFocusRequester: FocusRequester = remember { FocusRequester() },
) {
    val dimensions = LocalBreakpointDimensions.current
    // Shared with the thumb below so the thumb reacts to the same interactions as the slider.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = remember { mutableStateOf(false) }
    // Seeded from progress only on first composition; afterwards it is changed only by a confirm
    // key or a click.
    val sliderPosition = remember { mutableFloatStateOf(progress) }
    // Set by confirm or click, and cleared inside the value computation once playback is close to
    // the target.
    val isSeekStarted = remember { mutableStateOf(false) }

    val sliderColors = OasisSliderColors(
        MaterialTheme.colorScheme.L(),
        MaterialTheme.colorScheme.L(),
        MaterialTheme.colorScheme.d0(),
        MaterialTheme.colorScheme.v(),
        MaterialTheme.colorScheme.Q()
    )

    Slider(
        // While a started seek is pending, show its target until playback catches up
        value = if (isSeekStarted.value && !canSeek) {
            // Example: a target of 120f and progress of 119.4f give a gap of 0.6 < 1, so the flag
            // clears, yet this pass still shows 120f; the next recomposition falls to the other
            // branches.
            if (abs(sliderPosition.floatValue - progress) < 1f) isSeekStarted.value = false
            sliderPosition.floatValue
        } else if (canSeek && (seekPosition != 0f || seekStart == 0L)) {
            seekPosition
        } else {
            progress
        },
        onValueChange = {},
        valueRange = 0f..duration,
        colors = SliderDefaults.colors(
            thumbColor = sliderColors.thumbColor,
            activeTrackColor = sliderColors.activeTrackColor,
            inactiveTrackColor = sliderColors.inactiveTrackColor
        ),
        interactionSource = interactionSource,
        modifier = Modifier
            .focusRequester(focusRequester)
            // Focus stays on the seek bar except toward the two caller-provided neighbours
            .focusProperties {
                // Only these first two settings can lead away, the first when canSeek is false and
                // the second when isLastItem is true; all the others return to this slider.
                e(if (canSeek) focusRequester else leftFocusRequester)
                h(if (isLastItem) rightFocusRequester else focusRequester)
                j(focusRequester)
                m(focusRequester)
                l(focusRequester)
                i(focusRequester)
            }
            .onKeyEvent {
                val key = it.key
                when {
                    // ACTION_DOWN maps to the pressed event and any other action, such as key-up,
                    // to the released one; both are consumed, and a held key sends more
                    // ACTION_DOWN events as repeats.
                    key == Key.d() || key == Key.j() -> {
                        onSeekBarEvent(
                            when (it.nativeKeyEvent.action) {
                                KeyEvent.ACTION_DOWN -> SeekBarEvent.FastForwardPressed
                                else -> SeekBarEvent.FastForwardReleased
                            }
                        )
                        true
                    }
                    key == Key.e() || key == Key.i() -> {
                        onSeekBarEvent(
                            when (it.nativeKeyEvent.action) {
                                KeyEvent.ACTION_DOWN -> SeekBarEvent.RewindPressed
                                else -> SeekBarEvent.RewindReleased
                            }
                        )
                        true
                    }
                    (key == Key.a() || key == Key.f() || key == Key.c()) &&
                        it.nativeKeyEvent.action == KeyEvent.ACTION_DOWN -> {
                        // Only ACTION_DOWN gets here; the key-up falls to the else branch
                        // unhandled. When seekable, the shown value is pinned to the chosen seek
                        // position until playback catches up. Otherwise only Key.a() is consumed
                        // and reported, and the other two keys pass on.
                        if (canSeek) {
                            isSeekStarted.value = true
                            sliderPosition.floatValue = seekPosition
                            onSeekBarEvent(SeekBarEvent.ConfirmPressed)
                            onBoolean(true)
                            true
                        } else (it.key == Key.a()).also { consume ->
                            if (consume) onBoolean(consume)
                        }
                    }
                    else -> false
                }
            }
            .onFocusChanged {
                // Drives the thumb size below; gaining focus also tells the caller that this
                // slider is the current control.
                isFocused.value = it.a() || it.b()
                if (isFocused.value) onSource(TvControlKind.Slider)
            }
            .onClick {
                // The seek target here is seekPosition, as with the confirm key.
                if (canSeek) {
                    isSeekStarted.value = true
                    sliderPosition.floatValue = seekPosition
                    onSeekBarEvent(SeekBarEvent.Clicked)
                }
                // Reports canSeek even when nothing else happens, so a click on a non-seekable bar
                // sends false, while the confirm-key path there sends true for Key.a().
                onBoolean(canSeek)
            }
            .testTag("seekBar"),
        steps = 0,
        thumb = {
            Box(
                modifier = Modifier.padding(top = dimensions.focusRingWidth),
                contentAlignment = Alignment.o()
            ) {
                SliderDefaults.Thumb(
                    interactionSource = interactionSource,
                    colors = SliderDefaults.colors(thumbColor = sliderColors.thumbColor),
                    thumbSize = when {
                        // An unfocused bar draws a zero-size thumb, so only the track shows.
                        isFocused.value -> DpSize(dimensions.thumbSize, dimensions.thumbSize)
                        else -> DpSize(0.dp, 0.dp)
                    }
                )
            }
        },
        track = remember(sliderColors, markers, bookmarks, duration) {
            @Composable { sliderPositions: SliderPositions ->
                sliderTrack(
                    sliderPositions,
                    colors = sliderColors,
                    trackHeight = dimensions.trackThickness,
                    fillTickPositions = markers?.let { marker -> marker.map { it.position.toFloat() / duration } },
                    unfillTickPositions = bookmarks?.let { bookmark -> bookmark.map { list -> list.map { it / duration } } }
                )
            }
        }
    )
}

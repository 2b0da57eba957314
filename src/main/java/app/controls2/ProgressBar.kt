/*
 * Draws a read-only progress bar for D-pad navigation, showing value out of maxValue as a
 * Material3 Slider with a hidden thumb and a custom track. The caller owns the value, and the
 * slider never changes it. Focus is pinned to the slider, with a left exit only when keepFocus is
 * set. Center/Enter and Back key presses become callbacks. When isFocusable is set, gaining focus
 * marks the bar as selected, which doubles the track height and reports the slider to
 * onSliderSelect.
 */
package app.controls2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState
import modifiers.onRightPressed
import app.controls.LocalColors
import app.tv.ui.TvControlKind

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressBar(
    value: Float,
    maxValue: Float,
    onActionClick: (ActionBarState) -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    fallbackFocusRequester: FocusRequester = remember { FocusRequester() },
    onSliderSelect: (TvControlKind) -> Unit = {},
    onRight: () -> Unit = {},
    onBack: () -> Unit = {},
    keepFocus: Boolean = false,
    isFocusable: Boolean = false
    ) {

    val dimens = LocalColors.current
    val interactionSource = remember { MutableInteractionSource() }
    // isDragging is set only from focus changes, never by dragging. It is true while the slider or
    // a child has focus, and the track reads it to pick its height.
    var isDragging by remember { mutableStateOf(false) }
    
    val sliderColors = OasisSliderColors(
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.surfaceVariant,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.onPrimary,
    )
    
    // onValueChange ignores input, so the slider never moves itself; the bar only changes when the
    // caller passes a new value.
    // The slider is drawn from a state holding the caller's value (the material3 on the class path
    // draws only a SliderState through a custom track).
    val sliderState = remember(maxValue) { SliderState(value, 0, 0f..maxValue) }
    // Copied on every recomposition so the drawn position follows the caller; the state itself is
    // rebuilt only when maxValue changes.
    sliderState.value = value
    Slider(
        state = sliderState,
        onValueChange = {},
        modifier = Modifier
            .focusRequester(focusRequester)
            // Focus stays on the slider in every direction except left.
            .focusProperties {
                // With keepFocus, Left moves focus to fallbackFocusRequester; otherwise Left also
                // points back at the slider itself.
                left = if (keepFocus) fallbackFocusRequester else focusRequester
                up = focusRequester
                down = focusRequester
                right = focusRequester
                next = focusRequester
                previous = focusRequester
                start = focusRequester
            }
            .onPreviewKeyEvent { event ->
                var handled = false
                // Only key-down events are acted on, so the matching key-up passes through
                // unconsumed. Keys other than the three listed return false and reach later
                // handlers.
                if (event.type == KeyEventType.KeyDown) {
                    when (event.key) {
                        Key.DirectionCenter, Key.Enter -> {
                            // Center and Enter both report ActionBarState.Dismissed rather than
                            // any selection.
                            onActionClick(ActionBarState.Dismissed)
                            handled = true
                        }
                        Key.Back -> {
                            onBack()
                            handled = true
                        }
                    }
                }
                handled
            }
            .onFocusChanged {
                // With isFocusable false, isDragging stays false and onSliderSelect is never
                // called, so the track keeps its half height.
                if (isFocusable) {
                    isDragging = it.isFocused || it.hasFocus
                    if (isDragging) onSliderSelect(TvControlKind.Slider)
                }
            }
            .onRightPressed {
                if (isFocusable) onRight()
            },
        colors = SliderDefaults.colors(
            thumbColor = sliderColors.thumbColor,
            activeTrackColor = sliderColors.activeTrackColor,
            inactiveTrackColor = sliderColors.inactiveTrackColor,
        ),
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                thumbSize = DpSize(0.dp, 0.dp)
            )
        },
        track = remember(sliderColors, true) {
            // The active span runs from 0 to the coerced fraction, so value 30 of maxValue 120
            // gives 0.25. The height is dimens.thumbSize while focused and half of it otherwise,
            // so 8.dp becomes 4.dp.
            @Composable { state: SliderState ->
                OasisSliderTrack(
                    SliderPositions(0f..state.coercedValueAsFraction, floatArrayOf()),
                    colors = sliderColors,
                    trackHeight = if (isDragging) dimens.thumbSize else dimens.thumbSize / 2
                )
            }
        },

        )
}

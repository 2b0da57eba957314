/*
 * Draws the seek bar for on-demand playback: it follows the reported position and passes user
 * drags on as seek actions. The thumb normally shows value. Once a drag starts, pendingSeek and
 * sliderValueState keep the dragged position on screen until playback catches up. The custom track
 * draws ad markers and segments as fractions of max. The thumb's padding and size come from
 * LocalColors.current.
 */
package braritix

import android.annotation.SuppressLint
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpSize
import app.controls.LocalColors
import app.controls2.SeekBarColors
import app.controls2.SliderTrack
import de.renmezo.oasisplayer.oasisui.AdRollMarker
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarAction
import kotlin.math.abs

@SuppressLint("VisibleForTests")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VodSeekBar(
    value: Float,
    max: Float,
    markers: List<AdRollMarker>? = null,
    segments: List<List<Double>>? = null,
    onSeek: (SeekBarAction) -> Unit = {}
) {
    // Starts as the reported position and is replaced by the dragged value while a seek is
    // pending, so this is the value the Slider actually shows.
    var sliderValue = value
    val dimensions = LocalColors.current
    // The custom thumb and the Slider share this source, so the thumb sees the Slider's press and
    // drag interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = SeekBarColors(
        MaterialTheme.colorScheme.L(),
        MaterialTheme.colorScheme.L(),
        MaterialTheme.colorScheme.d0(),
        MaterialTheme.colorScheme.v(),
        MaterialTheme.colorScheme.Q()
    )
    // Keeps the last dragged value across recompositions; value seeds it only on the first
    // composition.
    val sliderValueState = remember { mutableFloatStateOf(value) }
    // Becomes true on release, so a pending seek is not cleared while the drag is still going,
    // even if value happens to come close to the dragged value.
    val changeByUser = remember { mutableStateOf(false) }
    val pendingSeek = remember { mutableStateOf(false) }
    val modifier = Modifier.testTag("seekBar")
    // While a seek is pending, keep showing the position the user picked
    // until the reported value has caught up with it.
    when(pendingSeek.value){
        true -> {
            // For example, with the thumb dragged to 42.3 and value reporting 41.8, the gap is
            // 0.5, which is below 1, so the pending flag clears. The thumb still shows 42.3 in
            // this composition and follows value from the next one.
            if(changeByUser.value && abs(sliderValueState.floatValue - value) < 1){
                pendingSeek.value = false
            }
            sliderValue = sliderValueState.floatValue
        }
        false -> {}
    }
    // The Box shifts the thumb down by thumbTopPadding without changing the square thumbSize given
    // to SliderDefaults.Thumb.
    val seekThumb:@Composable (SliderPositions) -> Unit = {
        Box(
            modifier = Modifier.padding(
                top = dimensions.thumbTopPadding
            )
        ) {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                colors = SliderDefaults.colors(thumbColor = colors.thumbColor),
                thumbSize = DpSize(dimensions.thumbSize, dimensions.thumbSize)
            )
        }
    }
    // Each drag step sends a SeekTo, truncated to whole units and scaled by 1000, so 12.7 becomes
    // 12000; SeekEnded follows on release. The track lambda is remembered on colors, segments,
    // markers and max.
    Slider(
        value = sliderValue,
        onValueChange = {
            onSeek(SeekBarAction.SeekTo(it.toLong() * 1000))
            pendingSeek.value = true
            sliderValueState.floatValue = it
        },
        valueRange = 0f..max,
        onValueChangeFinished =  {
            onSeek(SeekBarAction.SeekEnded)
            changeByUser.value = true
        },
        modifier = modifier,
        colors = SliderDefaults.colors(
            thumbColor = colors.thumbColor,
            activeTrackColor = colors.activeTrackColor,
            inactiveTrackColor = colors.inactiveTrackColor
        ),
        interactionSource = interactionSource,
        track = remember<@Composable (SliderPositions) -> Unit>(colors, segments, markers, max) {
            { sliderPositions ->
                SliderTrack(
                    sliderPositions = sliderPositions,
                    colors = colors,
                    trackHeight = dimensions.trackHeight,
                    entries = markers?.map {
                        (it.position.toFloat()/max)
                    },
                    segments = segments?.map{
                        // Every number in a segment is divided by max to give a track fraction, so
                        // with max 600 the segment [60.0, 120.0] becomes [0.1, 0.2]. Markers are
                        // scaled the same way, so a marker at position 300 maps to 0.5.
                        it.map{ seg -> seg/max}
                    }
                )
            }
        },
        thumb = seekThumb
    )
}

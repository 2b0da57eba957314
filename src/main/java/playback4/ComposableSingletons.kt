/*
 * Keeps composable lambdas as values in one object, so each lambda is built once and reused. One
 * is the live progress content. Three previews feed fixed sample states into PlaybackProgress2
 * variants.
 */
package playback4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.ColumnScope
import de.ixviren.mobile.ui.widget.JoynProgressBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import theme.MobileColors
import app.theme.MobileShapes
import uitext.UiText

/**
 * Composable lambdas of the playback progress views and their previews.
 */
@Suppress("MatchingDeclarationName")
internal object ComposableSingletons {
    /**
     * The ColumnScope receiver stacks the live tag above a bar held at 1F, so the bar always draws
     * completely filled, clipped to the small shape.
     */
    val liveProgressContainerContent: @Composable ColumnScope.() -> Unit = {
        ProgressLiveTag()
        JoynProgressBar(
            1F,
            modifier = Modifier.clip(MobileShapes.small),
            height = ProgressDimens.barHeight,
            color = MobileColors.progress
        )
    }

    private val progressPreviewContent = @Composable {
        PlaybackProgress2.Live.render()
    }

    /**
     * The MutableStateFlow gives the linear-live view a current value from the start. The 0.7F
     * scheduled position sits below the 0.9F buffer, so both levels show.
     */
    private val progressStatePreviewContent = @Composable {
        PlaybackProgress2.LiveLinear(
            MutableStateFlow(
                PlaybackProgress2.LiveLinear.LiveState(
                    positionText = UiText.text("2:15 abgespielt"),
                    scheduledPosition = 0.7F,
                    buffer = 0.9F
                )
            )
        ).render()
    }

    /**
     * flowOf emits one half-way state and completes. The empty callbacks drop every seek event.
     */
    private val progressSeekPreviewContent = @Composable {
        PlaybackProgress2.OnDemandSeekable(
            progressState = flowOf(
                PlaybackProgress2.OnDemandSeekable.ProgressState(
                    progress = 0.5F,
                    positionText = UiText.text("1:30 abgespielt"),
                    remainingText = UiText.text("2:30 noch"),
                )
            ),
            onSeeking = {},
            onValueChanged = {}
        ).render()
    }
}

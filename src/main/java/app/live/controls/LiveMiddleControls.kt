/*
 * Lays out the live player's middle row in a ConstraintLayout, using the playback bar as the
 * anchor that the optional back-to-live button and cast label position themselves against. Play
 * and pause events leave through onControlEvent from the bar, while the button reports
 * ControlsAction.BackToLive through onPlayerEvent. The function holds no state of its own, and
 * showBackToLive and castInfo decide on every recomposition which optional pieces exist.
 */
package app.live.controls

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.controls.ControlsAction
import app.controls.LocalColors
import app.controls2.AdControlsBar
import app.controls2.BreakPointDimensions
import playback.PlayPauseState
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.widget.control.ControlEvent
import shape.g_2

/**
 * Middle control row of the live player controls.
 *
 * The playback controls are centered in the layout. The back to live button, when shown, sits
 * at the end of the playback controls and is vertically aligned with them. A non-blank cast
 * info label is shown horizontally centered below the playback controls.
 */
@SuppressLint("VisibleForTests")
@Composable
fun LiveMiddleControls(
    modifier: Modifier = Modifier,
    playPauseState: PlayPauseState = PlayPauseState.ShowLoading,
    onControlEvent: (ControlEvent) -> Unit = {},
    onPlayerEvent: (ControlsAction) -> Unit = {},
    showBackToLive: Boolean = false,
    castInfo: String? = null,
) {
    // Read from the composition local, so the button margin follows whatever dimensions the
    // nearest provider supplies.
    val dimensions: BreakPointDimensions = LocalColors.current

    ConstraintLayout(modifier = w0_2.f(modifier)) {
        // All three refs are created even when the button or label is not composed, and a ref that
        // is never constrained has no effect.
        val (controls, backToLive, label) = createRefs()

        AdControlsBar(
            modifier = Modifier.constrainAs(controls) {
                // Linking all four sides to the parent centers the bar both ways, and the other
                // children are placed relative to its edges.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            playPauseState = playPauseState,
            onControlEvent = onControlEvent,
        )

        if (showBackToLive) {
            IconButton(
                onClick = { onPlayerEvent(ControlsAction.BackToLive) },
                modifier = Modifier
                    .testTag("backToLiveButton")
                    .constrainAs(backToLive) {
                        top.linkTo(controls.top)
                        bottom.linkTo(controls.bottom)
                        // The gap after the bar is half the touch target size, so a 48dp target
                        // gives a 24dp gap.
                        start.linkTo(controls.end, margin = dimensions.touchTargetSize / 2)
                    },
                content = LiveMiddleControlsComposables.liveMiddleControlsLambda1,
            )
        }

        // Blank or whitespace-only text becomes null, so "  " shows no label, just as a null
        // castInfo does.
        val labelText = castInfo?.ifBlank { null }

        labelText?.let { text ->
            val labelOpaquePill = w0_2.z(Modifier)

            // Clipping before the background keeps the fill inside the clip shape, and the padding
            // applied last insets the text within the filled area.
            val colorModifier = labelOpaquePill
                .clip(g_2.c(dimensionResource(R.dimen.padding_small)))
                .background(colorResource(R.color.info_label_background_color))
                .padding(dimensionResource(R.dimen.padding_small))

            Box(
                modifier = colorModifier.constrainAs(label) {
                    // Only the top is tied to the bar, while start and end go to the parent, so
                    // the pill is centered across the full width and not under the bar's own span.
                    top.linkTo(controls.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false,
            ) {
                Text(
                    text = text,
                    modifier = w0_2.z(Modifier).testTag("castInfoLabel"),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

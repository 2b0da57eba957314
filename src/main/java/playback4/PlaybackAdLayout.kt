package playback4

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.compose.noRippleClickable
import de.ixviren.mobile.ui.widget.LoadingLayout
import app.orientation.DisplayedEffect
import app.orientation.ImmersiveModeEffect
import app.orientation.isLandscape
import kotlinx.coroutines.flow.StateFlow
import sx.ObstructionContainer
import app.theme.MobileSpacings

/**
 * Displays on top of the ad:
 * 1. ads overlays, shown while [adsOverlaysVisibility] is true:
 *   1.1 [controller].
 *   1.2 [close button][closeButton].
 * 2. ad controls ([durationTag], [whyThisAdButton], [advertiserButton]).
 * 3. the optional [loadingLayout].
 * The whole layout accepts clicks through [onClick].
 *
 * @param adsOverlaysVisibility Visibility state for the ad overlays.
 * @param closeButton Close button.
 * @param loadingLayout Optional loading state layout.
 * @param controller Main playback control.
 * @param durationTag Ad duration tag.
 * @param whyThisAdButton Optional why-this-ad button.
 * @param advertiserButton Optional advertiser button.
 * @param onObstructionAdded Callback when an obstruction view is added.
 * @param onObstructionRemoved Callback when an obstruction view is removed.
 * @param onDisplayed Callback when the layout is displayed.
 * @param onClick Callback when the layout is clicked.
 */
data class PlaybackAdLayout(
    private val adsOverlaysVisibility: StateFlow<Boolean>,
    private val closeButton: PlaybackControlButton,
    private val loadingLayout: LoadingLayout?,
    private val controller: MainPlaybackControl,
    val durationTag: AdDurationTag,
    val whyThisAdButton: WhyThisAdButton?,
    val advertiserButton: AdAdvertiserButton?,
    private val onObstructionAdded: (View) -> Unit,
    private val onObstructionRemoved: (View) -> Unit,
    private val onDisplayed: () -> Unit,
    private val onClick: () -> Unit,
) : ComposableContent {

    /**
     * Every overlay goes through this wrapper so that its view reaches the obstruction callbacks.
     */
    @Composable
    private fun AdObstruction(
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        ObstructionContainer(
            modifier,
            onObstructionAdded,
            onObstructionRemoved,
            content,
        )
    }

    @Composable
    private fun Control(
        modifier: Modifier,
        visible: Boolean,
        content: ComposableContent,
    ) {
        // When hidden, nothing is composed, so the content and its obstruction wrapper leave
        // composition instead of just being made transparent.
        when (visible) {
            true -> {
                AdObstruction(modifier = modifier) {
                    content.Content()
                }
            }
            false -> Unit
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        DisplayedEffect(onDisplayed)

        // Immersive mode is on in landscape and follows orientation changes.
        ImmersiveModeEffect(isLandscape())

        // Covers the full area, so a tap anywhere without a clickable child above it reaches
        // onClick, with no ripple.
        Box(
            modifier = modifier
            .fillMaxSize()
            .noRippleClickable(onClick = onClick),
        ) {
            // One read of the overlay flag drives both the close button and the controller, so
            // they always appear and disappear together. Collection pauses while the lifecycle is
            // below STARTED.
            val visible = adsOverlaysVisibility.collectAsStateWithLifecycle().value

            Control(
                modifier = Modifier.align(Alignment.TopStart),
                visible = visible,
                content = closeButton,
            )

            Control(
                modifier = Modifier.align(Alignment.Center),
                visible = visible,
                content = controller,
            )

            val adControlsModifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(start = MobileSpacings.contentPadding)

            // Ad controls ignore the overlay flag, so they stay visible and registered as
            // obstructions for the whole ad.
            AdObstruction(modifier = adControlsModifier) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    durationTag.Content(Modifier.padding(vertical = MobileSpacings.contentPadding))

                    whyThisAdButton?.Content(Modifier.padding(start = MobileSpacings.itemSpacing))

                    // Takes the remaining width, pushing the advertiser button to the end edge.
                    Spacer(Modifier.weight(1f))

                    advertiserButton?.Content(Modifier)
                }
            }

            // Drawn as the last child of the Box, so the loading layout sits above the overlays
            // and ad controls.
            loadingLayout?.let { layout ->
                AdObstruction(Modifier.align(Alignment.Center)) {
                    layout.Content()
                }
            }
        }
    }
}

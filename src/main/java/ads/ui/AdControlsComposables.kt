/*
 * Holds ready-made composable lambdas for ad playback controls. Three of them (adControlsRow,
 * adControlsSection, adControlsFooter) call AdControls with a seek-bar slot and a timestamp slot,
 * and the first two also pass a fullscreen-button overlay. The variants differ only in the boolean
 * flags given to FullscreenButton and AdTimestampUi. Because they are vals in an object, each
 * lambda is created once and shared by every caller.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import app.controls.AdPlaybackState
import app.controls2.FullscreenButton
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import de.renmezo.oasisplayer.R

internal object AdControlsComposables {
    /**
     * These three lambdas draw nothing, for slots that should stay empty.
     */
    val emptyAdControlsContent: @Composable RowScope.() -> Unit = { }
    val emptyComposableContent: @Composable RowScope.() -> Unit = { }
    val emptyOverlayContent: @Composable BoxScope.() -> Unit = { }
    /**
     * All three layouts pass the same seek-bar arguments.
     */
    val spacerContent: @Composable RowScope.() -> Unit = { AdSeekBar(4f, 10f) }
    val toggleContent: @Composable RowScope.() -> Unit = { AdTimestampUi(AdPlaybackState(true), false) }
    /**
     * The icon size is read from a dimension resource, so it follows the active resource
     * configuration.
     */
    val fullscreenIconContent: @Composable BoxScope.() -> Unit = {
        FullscreenButton(
            iconSize = dimensionResource(R.dimen.fullscreen_icon_size),
            isEnabled = false
        )
    }
    /**
     * This layout disables the fullscreen button and passes false as the timestamp's second
     * argument.
     */
    val adControlsRow: @Composable () -> Unit = {
        AdControls(
            spacer = spacerContent,
            timestamp = toggleContent,
            fullscreenIcon = fullscreenIconContent,
        )
    }
    val spacerWideContent: @Composable RowScope.() -> Unit = { AdSeekBar(4f, 10f) }
    val toggleWideContent: @Composable RowScope.() -> Unit = { AdTimestampUi(AdPlaybackState(true), false) }
    val fullscreenIconOverlay: @Composable BoxScope.() -> Unit = {
        FullscreenButton(
            iconSize = dimensionResource(R.dimen.fullscreen_icon_size),
            isEnabled = true
        )
    }
    /**
     * This matches adControlsRow except that the fullscreen button is enabled.
     */
    val adControlsSection: @Composable () -> Unit = {
        AdControls(
            spacer = spacerWideContent,
            timestamp = toggleWideContent,
            fullscreenIcon = fullscreenIconOverlay,
        )
    }

    val spacerWithPadding: @Composable RowScope.() -> Unit = { AdSeekBar(4f, 10f) }
    /**
     * Unlike the other two timestamp slots, this one passes true as the second argument.
     */
    val toggleContentEnabled: @Composable RowScope.() -> Unit = { AdTimestampUi(AdPlaybackState(true), true) }
    // No fullscreen icon is passed; the default is used
    val adControlsFooter: @Composable () -> Unit = {
        AdControls(
            spacer = spacerWithPadding,
            timestamp = toggleContentEnabled
        )
    }
}

/*
 * Holds fixed composable lambdas that build sample live-control layouts. The seek bar, timestamp
 * and fullscreen pieces are defined first as slot lambdas, then passed into LiveControls as slot
 * arguments. Three of the slot lambdas draw nothing.
 */
package app.live.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.controls2.FullscreenButton
import app.controls2.TimestampUi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import de.renmezo.oasisplayer.R

internal object LiveControlsComposables {
    internal val liveControlsLambda1: @Composable RowScope.() -> Unit = {}
    internal val liveControlsLambda2: @Composable RowScope.() -> Unit = {}
    internal val liveControlsLambda3: @Composable BoxScope.() -> Unit = {}
    /**
     * Sets currentTime to 7 against a duration of 10, so the seek bar shows a partly played
     * position.
     */
    internal val liveControlsLambda4: @Composable RowScope.() -> Unit = {
        LiveSeekBar(
            currentTime = 7F,
            duration = 10F
        )
    }
    internal val liveControlsLambda5: @Composable RowScope.() -> Unit = {
        TimestampUi(
            currentTime = " 01:00 ",
            endTime = "/ 5:00",
            text = "   title - subtitle"
        )
    }
    internal val liveControlsLambda6: @Composable BoxScope.() -> Unit = {
        FullscreenButton(
            size = dimensionResource(id = R.dimen.fullscreen_icon_size),
            visible = true
        )
    }
    /**
     * Reads lambdas 4 to 6, so those vals must stay declared above this one. Object properties
     * initialize in declaration order, and a later property would still be null here.
     */
    internal val liveControlsLambda7: @Composable () -> Unit = {
        LiveControls(
            seekbarRegion = liveControlsLambda4,
            timeStampContent = liveControlsLambda5,
            fullscreenContent = liveControlsLambda6,
            padding = 10.dp,
        )
    }
    /**
     * Sets currentTime equal to duration, so the seek bar sits at its end with advertisingAds
     * turned on.
     */
    internal val liveControlsLambda8: @Composable RowScope.() -> Unit = {
        LiveSeekBar(
            currentTime = 10F,
            duration = 10F,
            advertisingAds = true
        )
    }
    /**
     * Passes only the seek bar slot, so the timestamp and fullscreen slots use LiveControls'
     * parameter defaults. The advertisingAds flag is set both here and inside the seek bar lambda.
     */
    internal val liveControlsLambda9: @Composable () -> Unit = {
        LiveControls(
            seekbarRegion = liveControlsLambda8,
            padding = 10.dp,
            advertisingAds = true
        )
    }
}

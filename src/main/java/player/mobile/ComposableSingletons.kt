/*
 * Holds the ads screen's composable lambdas as object fields, so each lambda is created once and
 * then reused. Each lambda only forwards to the render function of its matching object.
 */
package player.mobile

import androidx.compose.runtime.Composable

/**
 * Composable lambdas of the ads screen, held as singletons.
 */
internal object ComposableSingletons {
    val adsGradient: @Composable () -> Unit = { AdsGradientLambda.renderAdsGradient() }

    /**
     * Each private lambda pairs one ad state variant with the object that builds it.
     */
    private val controlsShown: @Composable () -> Unit = { ControlsShownAdLambda.renderAdControls() }

    private val controlsHidden: @Composable () -> Unit = { ControlsHiddenAdLambda.renderAdControls() }

    private val invisibleWithIcon: @Composable () -> Unit = { InvisibleWithIconAdLambda.renderAdControls() }

    private val invisibleNoIcon: @Composable () -> Unit = { InvisibleNoIconAdLambda.renderAdControls() }
}

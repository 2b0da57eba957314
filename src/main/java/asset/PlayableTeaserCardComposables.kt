package asset

import androidx.compose.runtime.Composable
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import app.layout.insets.BoxScopeWeights

/**
 * Shared composable lambdas for the slots of PlayableTeaserCard. Each one draws nothing and
 * captures no state, so one instance serves every call. Its receiver scope must match the slot it
 * fills: BoxScopeWeights, AdsColumnScope or AdControlsScope.
 */
object PlayableTeaserCardComposables {
    /**
     * @see PlayableTeaserCard
     */
    val lambda42: @Composable BoxScopeWeights.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda41: @Composable BoxScopeWeights.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda40: @Composable BoxScopeWeights.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda39: @Composable BoxScopeWeights.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda38: @Composable AdControlsScope.() -> Unit = {
    }

    /**
     * @see PlayableTeaserCard
     */
    val lambda37: @Composable AdsColumnScope.() -> Unit = {
    }

    /**
     * @see PlayableTeaserCard
     */
    val lambda36: @Composable AdControlsScope.() -> Unit =
        {
        }

    /**
     * @see PlayableTeaserCard
     */
    val lambda35: @Composable AdControlsScope.() -> Unit =
        {
        }

    /**
     * @see PlayableTeaserCard
     */
    val lambda44: @Composable AdControlsScope.() -> Unit =
        {
        }
}

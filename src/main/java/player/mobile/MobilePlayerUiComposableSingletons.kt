package player.mobile

import androidx.compose.runtime.Composable
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import app.layout.insets.BoxScopeWeights

// Shared empty content slots of the mobile player UI.
internal object MobilePlayerUiComposableSingletons {
    /**
     * Held as a val so every caller gets the same lambda instance on each recomposition; invoking
     * it emits nothing, since the invoke it delegates to is empty.
     */
    val lambda34: @Composable BoxScopeWeights.() -> Unit =
        { with(MobilePlayerUiLambda34) { invoke() } }

    /**
     * The AdsColumnScope slots differ from the others only in receiver type, which fixes where
     * each slot can be passed.
     */
    val lambda35: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda35) { invoke() } }

    val lambda36: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda36) { invoke() } }

    val lambda37: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda37) { invoke() } }

    val lambda38: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda38) { invoke() } }

    val lambda39: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda39) { invoke() } }

    val lambda40: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda40) { invoke() } }

    /**
     * The AdControlsScope slot closes each group, after one BoxScopeWeights slot and six
     * AdsColumnScope slots.
     */
    val lambda41: @Composable AdControlsScope.() -> Unit =
        { with(MobilePlayerUiLambda41) { invoke() } }

    /**
     * This group repeats the same receiver order as lambda34 through lambda41.
     */
    val lambda76: @Composable BoxScopeWeights.() -> Unit =
        { with(MobilePlayerUiLambda76) { invoke() } }

    val lambda77: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda77) { invoke() } }

    val lambda78: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda78) { invoke() } }

    val lambda79: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda79) { invoke() } }

    val lambda80: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda80) { invoke() } }

    val lambda81: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda81) { invoke() } }

    val lambda82: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda82) { invoke() } }

    val lambda83: @Composable AdControlsScope.() -> Unit =
        { with(MobilePlayerUiLambda83) { invoke() } }

    /**
     * The third group follows the same order again.
     */
    val lambda194: @Composable BoxScopeWeights.() -> Unit =
        { with(MobilePlayerUiLambda194) { invoke() } }

    val lambda195: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda195) { invoke() } }

    val lambda196: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda196) { invoke() } }

    val lambda197: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda197) { invoke() } }

    val lambda198: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda198) { invoke() } }

    val lambda199: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda199) { invoke() } }

    val lambda200: @Composable AdsColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda200) { invoke() } }

    val lambda201: @Composable AdControlsScope.() -> Unit =
        { with(MobilePlayerUiLambda201) { invoke() } }

    /**
     * This BoxScopeWeights slot stands alone, with no AdsColumnScope or AdControlsScope slots
     * after it.
     */
    val lambda231: @Composable BoxScopeWeights.() -> Unit =
        { with(MobilePlayerUiLambda231) { invoke() } }
}

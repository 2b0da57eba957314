package asset

import androidx.compose.runtime.Composable
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import app.layout.insets.BoxScopeWeights

/** Empty slot contents used by StandardAssetCard. */
object StandardAssetCardLambdas {
    /**
     * Each slot draws nothing. These are held as object vals, so every card shares one instance
     * instead of building a new lambda.
     */
    val lambda33: @Composable AdControlsScope.() -> Unit = { }

    val lambda34: @Composable AdsColumnScope.() -> Unit = { }

    val lambda35: @Composable AdControlsScope.() -> Unit = { }

    val lambda36: @Composable BoxScopeWeights.() -> Unit = { }

    val lambda37: @Composable AdControlsScope.() -> Unit = { }

    val lambda38: @Composable BoxScopeWeights.() -> Unit = { }
}

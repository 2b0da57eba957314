package genres

import androidx.compose.runtime.Composable
import app.layout.insets.AdControlsScope
import app.layout.insets.AdsColumnScope
import app.layout.insets.BoxScopeWeights

// Empty slot contents used by the genres block card.
internal object GenresBlockComposables {
    /**
     * Each value belongs to the object, so callers always get the same lambda instance. Pick the
     * one whose receiver scope matches the slot's parameter type.
     */
    val lambda29Block: @Composable AdControlsScope.() -> Unit = {
    }

    val lambda30Card: @Composable AdControlsScope.() -> Unit = {
    }

    val lambda31Card: @Composable AdControlsScope.() -> Unit = {
    }

    val lambda32Card: @Composable AdControlsScope.() -> Unit = {
    }

    val lambda33Row: @Composable AdsColumnScope.() -> Unit = {
    }

    val lambda34Item: @Composable BoxScopeWeights.() -> Unit = {
    }

    val lambda35Item: @Composable BoxScopeWeights.() -> Unit = {
    }

    val lambda36Card: @Composable AdControlsScope.() -> Unit = {
    }

    val lambda37Card: @Composable AdControlsScope.() -> Unit = {
    }
}

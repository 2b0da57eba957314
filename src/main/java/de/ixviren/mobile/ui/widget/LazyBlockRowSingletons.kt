package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import app.layout.insets.AdControlsScope

object LazyBlockRowSingletons {

    /**
     * Kept in an object so every caller shares one lambda instance.
     */
    val blockRowLambda: @Composable AdControlsScope.() -> Unit = {
        LazyBlockRowSpecs.DefaultHeader()
    }
}

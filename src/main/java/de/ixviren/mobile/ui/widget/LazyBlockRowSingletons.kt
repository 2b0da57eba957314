/*
 * Holds one shared composable lambda that draws the LazyBlockRowSpecs default header inside a box
 * scope, so callers reuse one instance.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

object LazyBlockRowSingletons {

    val blockRowLambda: @Composable BoxScope.() -> Unit = {
        LazyBlockRowSpecs.DefaultHeader()
    }
}

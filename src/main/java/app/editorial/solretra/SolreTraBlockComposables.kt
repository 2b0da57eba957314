/*
 * Holds a shared, initially empty row-content lambda that only this object can reassign.
 */
package app.editorial.solretra

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SolreTraBlockComposables {
    // Empty row content
    var solreTraRowContent: @Composable BoxScope.() -> Unit = {}
        private set
}

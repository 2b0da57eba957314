/*
 * Holds six composable slot lambdas that draw nothing, shared as empty contents for box-, row- and
 * column-scoped slots.
 */
package asset

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

/** Empty slot contents used by StandardAssetCard. */
object StandardAssetCardLambdas {
    /**
     * Each is a stored val, so every use gets the same single instance.
     */
    val lambda33: @Composable BoxScope.() -> Unit = { }

    val lambda34: @Composable RowScope.() -> Unit = { }

    val lambda35: @Composable BoxScope.() -> Unit = { }

    val lambda36: @Composable ColumnScope.() -> Unit = { }

    val lambda37: @Composable BoxScope.() -> Unit = { }

    val lambda38: @Composable ColumnScope.() -> Unit = { }
}

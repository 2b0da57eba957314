/*
 * Holds composable lambdas that emit no UI. Each is a val on an object, so it is built once and
 * every caller reuses that same instance.
 */
package genres

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

// Empty slot contents used by the genres block card.
internal object GenresBlockComposables {
    val lambda29Block: @Composable BoxScope.() -> Unit = {
    }

    val lambda30Card: @Composable BoxScope.() -> Unit = {
    }

    val lambda31Card: @Composable BoxScope.() -> Unit = {
    }

    val lambda32Card: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Unlike the box-scoped entries, this one has a RowScope receiver, so it fits only row-scoped
     * slots.
     */
    val lambda33Row: @Composable RowScope.() -> Unit = {
    }

    /**
     * This entry and the next take a ColumnScope receiver.
     */
    val lambda34Item: @Composable ColumnScope.() -> Unit = {
    }

    val lambda35Item: @Composable ColumnScope.() -> Unit = {
    }

    val lambda36Card: @Composable BoxScope.() -> Unit = {
    }

    val lambda37Card: @Composable BoxScope.() -> Unit = {
    }
}

package asset

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

/**
 * Shared composable lambdas for the slots of PlayableTeaserCard. Each one draws nothing and
 * captures no state, so one instance serves every call. Its receiver scope must match the slot it
 * fills: ColumnScope, RowScope or BoxScope.
 */
object PlayableTeaserCardComposables {
    /**
     * @see PlayableTeaserCard
     */
    val lambda42: @Composable ColumnScope.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda41: @Composable ColumnScope.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda40: @Composable ColumnScope.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda39: @Composable ColumnScope.() -> Unit = {}

    /**
     * @see PlayableTeaserCard
     */
    val lambda38: @Composable BoxScope.() -> Unit = {
    }

    /**
     * @see PlayableTeaserCard
     */
    val lambda37: @Composable RowScope.() -> Unit = {
    }

    /**
     * @see PlayableTeaserCard
     */
    val lambda36: @Composable BoxScope.() -> Unit =
        {
        }

    /**
     * @see PlayableTeaserCard
     */
    val lambda35: @Composable BoxScope.() -> Unit =
        {
        }

    /**
     * @see PlayableTeaserCard
     */
    val lambda44: @Composable BoxScope.() -> Unit =
        {
        }
}

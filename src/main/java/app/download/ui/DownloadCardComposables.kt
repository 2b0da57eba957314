/*
 * Holds composable lambdas with empty bodies, each typed by the layout receiver scope it runs in,
 * so each fits only a slot expecting that scope.
 */
package app.download.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

/**
 * Empty composable slot lambdas used by DownloadCard.
 */
object DownloadCardComposables {
    val slot1: @Composable BoxScope.() -> Unit = { }
    val slot2: @Composable BoxScope.() -> Unit = { }
    val slot3: @Composable ColumnScope.() -> Unit = { }
    val slot4: @Composable ColumnScope.() -> Unit = { }
    val slot5: @Composable ColumnScope.() -> Unit = { }
    val slot6: @Composable ColumnScope.() -> Unit = { }
    /**
     * Another BoxScope receiver, unlike the ColumnScope lambdas listed just before it.
     */
    val slot7: @Composable BoxScope.() -> Unit = { }
    val slot8: @Composable RowScope.() -> Unit = { }
}

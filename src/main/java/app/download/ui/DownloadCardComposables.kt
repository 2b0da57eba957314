package app.download.ui

import androidx.compose.runtime.Composable
import app.layout.insets.i_2
import app.layout.insets.k1_2
import app.layout.insets.p_2

/**
 * Empty composable slot lambdas used by DownloadCard.
 */
object DownloadCardComposables {
    /**
     * Every slot renders nothing; each is an object val, so callers share one lambda instance.
     */
    val slot1: @Composable i_2.() -> Unit = { }
    val slot2: @Composable i_2.() -> Unit = { }
    val slot3: @Composable p_2.() -> Unit = { }
    val slot4: @Composable p_2.() -> Unit = { }
    val slot5: @Composable p_2.() -> Unit = { }
    val slot6: @Composable p_2.() -> Unit = { }
    val slot7: @Composable i_2.() -> Unit = { }
    val slot8: @Composable k1_2.() -> Unit = { }
}

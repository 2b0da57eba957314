package app.editorial.playlist

import androidx.compose.runtime.Composable
import app.layout.insets.i_2
import app.layout.insets.k1_2
import app.layout.insets.p_2

/**
 * No-op slot lambdas, held once so every caller reuses the same instances.
 */
internal object PlaylistCardComposables {

  val emptyCardContent: @Composable i_2.() -> Unit = {}

  val emptyCardRowContent: @Composable k1_2.() -> Unit = {}

  val emptyCardBoxContent: @Composable p_2.() -> Unit = {}
}

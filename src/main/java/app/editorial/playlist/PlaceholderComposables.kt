/*
 * Holds two shared placeholder lambdas: one fills a box with a primary-coloured shimmer rectangle,
 * the other draws a playlist placeholder block.
 */
package app.editorial.playlist

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.BoxScope
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle

object PlaceholderComposables {

  val placeholderLambda: @Composable BoxScope.() -> Unit = {

    ShimmerRectangle(
      modifier = Modifier.f(),
      ShimmerDefaults.Colors.primary,
    )
  }

  /**
   * Creates a new placeholder model on each composition.
   */
  val placeholderContentLambda: @Composable () -> Unit = {

    PlaylistPlaceholderBlockUiModel()
      .Content(Modifier)
  }
}

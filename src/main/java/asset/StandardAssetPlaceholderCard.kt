/*
 * Draws a StandardAssetCard with empty background and content slots and a no-op click.
 */
package asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun StandardAssetPlaceholderCard(modifier: Modifier = Modifier) {
  StandardAssetCard(
      modifier,
      backgroundContent = {},
      content = {},
      onClick = {})
}

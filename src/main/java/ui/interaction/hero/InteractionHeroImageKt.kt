/*
 * Shows a hero image loaded from a URL, cropped to a ratio picked by orientation inside a box the
 * caller can modify.
 */
package ui.interaction.hero

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.rubik.ui.debugPlaceholder
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.Orientation

@Composable
fun InteractionHeroImage(
  modifier: Modifier = Modifier,
  tokens: Tokens,
  orientation: Orientation,
  imageUrl: String?,
  contentAlignment: Alignment = Alignment.TopCenter
) {
  // 4:5 for vertical layouts, 16:9 otherwise
  val heroRatio =
    if (orientation == Orientation.vertical) 0.8f else 1.7777778f

  // The box always centers the image; contentAlignment only positions the crop.
  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    // Width drives height through aspectRatio: at 1.7777778f a 1600-wide image is 900 tall, and at
    // 0.8f it is 2000 tall.
    AsyncImage(
      model = imageUrl,
      contentDescription = null,
      modifier = Modifier.aspectRatio(heroRatio),
      placeholder = debugPlaceholder(R.drawable.livefilled),
      alignment = contentAlignment,
      contentScale = ContentScale.Crop
    )
  }
}

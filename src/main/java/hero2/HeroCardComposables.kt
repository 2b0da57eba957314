/*
 * Holds reusable composable lambdas for hero cards: play and reminder icons and a full-size image
 * overlay. Each is a val on an object, so callers pass the same lambda instance into their slots.
 * The icons have no content description, so screen readers skip them.
 */
package hero2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette
import app.theme.MobileSpacings

object HeroCardComposables {
  /**
   * Padding after size leaves a 20dp-wide drawing area inside the 24dp box, which shifts the glyph
   * 4dp to the right.
   */
  val playIconPrimary: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.ic_play),
        contentDescription = null,
        modifier = Modifier.size(24.dp).padding(start = 4.dp),
      )
    }
  /**
   * Sized from the spacing token instead of a fixed 24dp, so it follows the theme's spacing.
   */
  val reminderIconThemed: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.ic_reminder),
        contentDescription = null,
        modifier = Modifier.size(MobileSpacings.spacingRegular),
      )
    }
  val playIconSecondary: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.ic_play),
        contentDescription = null,
        modifier = Modifier.size(24.dp).padding(start = 4.dp),
      )
    }
  val reminderIcon: @Composable () -> Unit =
    {
      Icon(
        painter = painterResource(R.drawable.ic_reminder),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
      )
    }
  /**
   * Needs a BoxScope receiver, so it can only be called inside a Box, where it fills the parent.
   * The gradient runs from the bottom-left to the top-right corner. Compose resolves the infinite
   * coordinates to the drawn size. Because it is painted over the solid colour, any transparency
   * in the gradient colours shows that colour through.
   */
  val heroImageOverlay: @Composable BoxScope.() -> Unit =
    {
      // Solid background with a diagonal gradient drawn on top
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(ColorPalette.background)
          .background(
            Brush.linearGradient(
              colors = listOf(ColorPalette.gradientStart, ColorPalette.gradientEnd),
              start = Offset(0.0F, Float.POSITIVE_INFINITY),
              end = Offset(Float.POSITIVE_INFINITY, 0.0F),
            ),
          ),
      )
    }
}

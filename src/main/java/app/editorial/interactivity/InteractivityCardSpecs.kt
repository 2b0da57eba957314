package app.editorial.interactivity

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import app.theme.MobileSpacings

/**
 * Shared layout specs for interactivity cards.
 */
object InteractivityCardSpecs {

  private val verticalPadding: Dp
    @Composable get() = MobileSpacings.single

  /** The card width based on dynamic sizing. */
  val cardWidth: Dp
    @Composable get() = LazyBlockRowSpecs.dynamicCardWidth(
      landscape = 6,
      tablet = 4,
      phone = 2,
    )

  /**
   * The total height of an [InteractivityCardUiModel] in a row.
   */
  val ctaCardHeight: Dp
    @Composable get() {
      // The card width plus the vertical padding that Content applies above and below, e.g. 100dp
      // + 2 × 8dp = 116dp.
      return cardWidth + verticalPadding * 2
    }

  /**
   * The total width of an [InteractivityCardUiModel] in a row.
   */
  val ctaCardWidth: Dp
    /**
     * Spans two card widths.
     */
    @Composable get() = cardWidth * 2
}

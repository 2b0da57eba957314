/*
 * Lays out the hero block's children in one of three arrangements picked from the screen class. On
 * compact screens every child is stacked at full width. On tablets in portrait the first child
 * spans the full width and the rest sit in one row of half-width columns below it. Otherwise the
 * first child takes 60% of the width and the rest are stacked in a column to its right, sized to
 * fit beside it. Top and horizontal padding and the root slot tag apply to the whole block.
 */
package hero2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import app.orientation.isCompactScreen
import app.orientation.isPortrait
import app.orientation.isTablet
import app.theme.MobileSpacings

@Composable
public fun HeroBlockLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
  val isCompact: Boolean = isCompactScreen()
  val isTabletPortrait: Boolean = isTablet() && isPortrait()
  val itemSpacing: Dp = if (isCompact) MobileSpacings.spacingStacked else MobileSpacings.spacingDefault
  val topPadding: Dp = MobileSpacings.spacingRegular
  val layoutModifier: Modifier = modifier
    .padding(top = topPadding)
    .padding(horizontal = LazyBlockRowSpecs.horizontalPadding)
    .withTag(HeroLayoutSlot.ROOT)
  // The policy is rebuilt only when the screen class or spacing changes, so the branch it takes
  // always matches the current screen.
  val measurePolicy: MeasurePolicy = remember(isCompact, itemSpacing, isTabletPortrait) {
    object : MeasurePolicy {
      override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no children the block takes no space, so the later branches can call first()
        // safely.
        if (measurables.isEmpty()) {
          return layout(0, 0) {}
        } else if (isCompact) {
          // All items stacked vertically at full width
          val spacingPx: Int = itemSpacing.roundToPx()
          // Setting minWidth to maxWidth forces every child to the full available width.
          val placeables: List<Placeable> = measurables.map { it.measure(constraints.copy(minWidth = constraints.maxWidth)) }
          // Gaps come only between items: with 3 children and 16px spacing the total starts at 32
          // before the heights are added.
          var totalHeight: Int = (placeables.size - 1).coerceAtLeast(0) * spacingPx
          for (placeable: Placeable in placeables) {
            totalHeight = totalHeight + placeable.height
          }
          return layout(constraints.maxWidth, totalHeight) {
            var y = 0
            for (placeable: Placeable in placeables) {
              placeable.place(0, y)
              y += placeable.height + spacingPx
            }
          }
        } else if (isTabletPortrait) {
          // First item at full width, the others side by side in half-width columns below it
          val spacingPx: Int = itemSpacing.roundToPx()
          val first: Placeable = measurables.first().measure(constraints.copy(minWidth = constraints.maxWidth))
          // Half the width left after one gap, e.g. maxWidth 1000 and spacing 20 give 490px
          // columns, the second starting at x = 510.
          val columnWidth: Int = ((constraints.maxWidth - spacingPx) / 2).coerceAtLeast(0)
          val placeables: List<Placeable> = measurables.drop(1).map { it.measure(constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)) }
          val rowHeight: Int = placeables.maxOfOrNull { it.measuredHeight } ?: 0
          // The gap under the first child is counted only when a row follows it.
          val totalHeight: Int = first.height + rowHeight + (if (measurables.size > 1) spacingPx else 0)
          return layout(constraints.maxWidth, totalHeight) {
            first.place(0, 0)
            placeables.forEachIndexed { index, placeable ->
              placeable.place(index * (columnWidth + spacingPx), first.height + spacingPx)
            }
          }
        } else {
          // First item takes 60% of the width, the others are stacked in the remaining space to its right
          val spacingPx: Int = itemSpacing.roundToPx()
          // For example, maxWidth 1000 gives the first child 600px.
          val firstWidth: Int = (constraints.maxWidth * 0.6F).toInt()
          val first: Placeable = measurables.first().measure(constraints.copy(minWidth = firstWidth, maxWidth = firstWidth))
          // Two side items fill the first child's height exactly: a 400px-tall first child with
          // 20px spacing gives 190 + 20 + 190.
          val itemHeight: Int = ((first.height - spacingPx) / 2).coerceAtLeast(0)
          // Continuing the example: 1000 - 600 - 20 leaves 380px for each side item.
          val itemWidth: Int = (constraints.maxWidth - firstWidth - spacingPx).coerceAtLeast(0)
          val placeables: List<Placeable> = measurables.drop(1).map { it.measure(Constraints.fixed(itemWidth, itemHeight)) }
          // The block is as tall as the first child, since the side items are given fixed heights
          // derived from it.
          return layout(constraints.maxWidth, first.height) {
            first.place(0, 0)
            placeables.forEachIndexed { index, placeable ->
              placeable.place(firstWidth + spacingPx, (itemHeight + spacingPx) * index)
            }
          }
        }
      }
    }
  }
  Layout(content, layoutModifier, measurePolicy)
}

/*
 * Renders a lane of hero asset cards over a vertical gradient tinted with the first item's dark
 * vibrant color. HeroLaneComposable measures the available width and hands that width, the items
 * and one shared modifier to a phone or tablet grid, chosen by DeviceType. The phone grid uses
 * fixed columns and caps its height using a value derived from that width. The tablet grid is
 * horizontal in landscape and vertical in portrait, and item 0 spans two cells and is drawn
 * expanded. Every grid has scrolling disabled, so cards that do not fit the bounded area are not
 * reachable.
 */
package hero

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testColorIdentifier as withColor
import de.ixviren.foundation.ui.withTestTag as withRootLayout
import hero.model.HeroAssetUiModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun HeroLaneComposable(items: ImmutableList<HeroAssetUiModel>, layoutConfig: DeviceType) {
    // An empty list falls back to Transparent, which makes every stop of the background gradient
    // transparent.
    val firstItemColor = items.firstOrNull()?.darkVibrantColor ?: Color.Transparent
    // The lane modifier carries the top padding, the root layout tag and the color identifier, so
    // both device layouts get the same tags.
    val laneModifier = Modifier
        .padding(top = 20.dp)
        .withRootLayout(RootLayout.ROOT)
        .withColor(firstItemColor)
    // BoxWithConstraints exposes maxWidth in its scope, and both grid layouts size themselves from
    // it.
    BoxWithConstraints(
        modifier = Modifier.background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    firstItemColor,
                    firstItemColor.copy(alpha = 0.5f),
                    Color.Transparent
                )
            )
        )
    ) {
        when (layoutConfig) {
            DeviceType.Tablet -> {
                TabletGridLayout(
                    modifier = laneModifier,
                    maxWidth = maxWidth,
                    items = items
                )
            }
            DeviceType.Phone -> {
                PhoneGridLayout(
                    modifier = laneModifier,
                    maxWidth = maxWidth,
                    items = items
                )
            }
        }
    }
}

@Suppress("MagicNumber")
@Composable
private fun PhoneGridLayout(modifier: Modifier, maxWidth: Dp, items: List<HeroAssetUiModel>) {
    // The state starts at 0, so the first phone card is the expanded one.
    val expandedItemIndex by remember { mutableIntStateOf(0) }
    // Example: with maxWidth 392dp, each unit is (392 - 32) / 8 = 45dp.
    val calculatedItemWidth = (maxWidth - 32.dp) / 8
    // The cap is eleven units plus 24dp. With 45dp units that is 45*5 + 45*6 + 24 = 519dp, used as
    // the grid's maximum height.
    val calculatedHeight =
        calculatedItemWidth * 5 + calculatedItemWidth * 6 + 24.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(PhoneSpecs.spanCount),
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars)
            .heightIn(max = calculatedHeight),
        contentPadding = PhoneSpecs.contentPadding,
        verticalArrangement = PhoneSpecs.itemSpacing,
        userScrollEnabled = false
    ) {
        itemsIndexed(items) { index, item ->
            item.Content(
                modifier = Modifier,
                layoutConfig = DeviceType.Phone,
                cardState = remember(expandedItemIndex) {
                    if (expandedItemIndex == index) CardState.Expanded else CardState.Collapsed
                }
            )
        }
    }
}

@Suppress("MagicNumber")
@Composable
private fun TabletGridLayout(
    modifier: Modifier,
    maxWidth: Dp,
    items: List<HeroAssetUiModel>
) {
    val configuration = LocalConfiguration.current
    // Orientation comes from the current Configuration. Any value other than landscape or
    // portrait, such as undefined, reaches the else branch and throws.
    when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> {
            // The height cap is 30% of the width. Example: maxWidth 1200dp gives 1200 * 0.6 / 2 =
            // 360dp.
            val calculatedHeight = maxWidth * 0.6f / 2
            LazyHorizontalGrid(
                rows = GridCells.Fixed(TabletSpecs.spanCount),
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(max = calculatedHeight),
                contentPadding = TabletSpecs.contentPadding,
                horizontalArrangement = TabletSpecs.columnSpacing,
                verticalArrangement = TabletSpecs.itemSpacing,
                userScrollEnabled = false
            ) {
                // In a horizontal grid a span counts rows, so item 0 fills two rows of the first
                // column.
                itemsIndexed(
                    items,
                    span = { index, _ -> tabletItemSpan(index) }
                ) { index, item ->
                    item.Content(
                        modifier = if (index == 0) Modifier
                            .width(TabletSpecs.calculateItemWidth(configuration.screenWidthDp.dp, index))
                            .aspectRatio(2f, false)
                        else Modifier.width(
                            TabletSpecs.calculateItemWidth(
                                configuration.screenWidthDp.dp,
                                index
                            )
                        ),
                        layoutConfig = DeviceType.Tablet,
                        cardState = remember { if (index == 0) CardState.Expanded else CardState.Collapsed }
                    )
                }
            }
        }

        Configuration.ORIENTATION_PORTRAIT -> {
            // The grid height follows its width at a 1.5 ratio. Example: 900dp wide gives 600dp
            // tall.
            LazyVerticalGrid(
                columns = GridCells.Fixed(TabletSpecs.spanCount),
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f, false),
                contentPadding = TabletSpecs.contentPadding,
                verticalArrangement = TabletSpecs.itemSpacing,
                horizontalArrangement = TabletSpecs.columnSpacing,
                userScrollEnabled = false
            ) {
                // In a vertical grid the span counts columns, so item 0 fills two columns of the
                // first row.
                itemsIndexed(
                    items,
                    span = { index, _ -> tabletItemSpan(index) }
                ) { index, item ->
                    item.Content(
                        modifier = Modifier
                            .aspectRatio(
                                if (index == 0) TabletSpecs.aspectRatio.expanded else TabletSpecs.aspectRatio.collapsed,
                                false
                            ),
                        layoutConfig = DeviceType.Tablet,
                        cardState = remember { if (index == 0) CardState.Expanded else CardState.Collapsed }
                    )
                }
            }
        }
        else -> throw IllegalStateException("Unknown device orientation")
    }
}

// The first (expanded) item takes two grid cells, all others one.
private fun tabletItemSpan(index: Int): GridItemSpan = GridItemSpan(if (index == 0) 2 else 1)

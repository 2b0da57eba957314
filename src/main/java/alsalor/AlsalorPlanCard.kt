/*
 * Renders a selectable plan card as Compose content: a fixed-height clickable box whose border and
 * gradient overlay follow the latest value collected from the selection flow. The body is laid out
 * either as one row or as a column with a radio indicator, and both layouts share PlanMetadata for
 * the promotion, price and condition text. An optional badge is placed on the outer box after the
 * card, so it overlaps the card's top edge. Clicks go straight to onClick and nothing here changes
 * the selection, so whoever owns the flow must emit the new value.
 */
package alsalor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import androidx.compose.foundation.clickable
import ui.alsalor.AlsalorUiSpecs
import kotlinx.coroutines.flow.Flow

/**
 * The card keeps no mutable state of its own and reads selection only from the selected flow; as a
 * data class, its equality also includes the flow and the onClick value.
 */
internal data class AlsalorPlanCard(
        private val title: String,
        private val rowLayout: Boolean,
        private val promotion: PlanPromotion?,
        private val selected: Flow<Boolean>,
        private val priceLabel: PriceLabel,
        private val condition: String,
        private val badge: PlanBadge?,
        private val onClick: () -> Unit) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The initial value is false until the flow emits, so on first composition the card draws
        // unselected even if the flow already holds true.
        val selectedState = selected.collectAsState(false)

        // The outer box lets the badge be aligned against the card without being part of the
        // card's click area or border.
        Box(modifier = Modifier.then(modifier)) {
            Box(
                    modifier = with(AlsalorUiSpecs) {
                            Modifier
                                    .height(AlsalorUiSpecs.cardHeight)
                                    .clickable(onClick = onClick).cardBackground() }
                            .border(
                                    width = 1.dp,
                                    color = if (selectedState.value) ColorPalette.primary else ColorPalette.outline,
                                    shape = MobileShapes.large)) {
                // While selected, the overlay fills the card above its background but below the
                // row or column content that follows it in the box.
                if (selectedState.value) {
                    Box(
                            modifier = Modifier
                                    .matchParentSize()
                                    .background(Brush.verticalGradient(
                                            *arrayOf(0.0f to ColorPalette.outline, 1.0f to ColorPalette.accent)))
                    )
                }
                // The row layout pushes the metadata to the right edge with a weighted spacer and
                // has no radio button, so selection shows only through the border and the overlay.
                if (rowLayout) {
                    Row(
                            modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(horizontal = MobileSpacings.large),
                            verticalAlignment = Alignment.CenterVertically) {
                        Text(
                                text = title,
                                style = MobileTypography.title3.bold
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        PlanMetadata()
                    }
                } else {
                    // The column layout puts the title and radio button on one line above the
                    // metadata, with padding only at the top and sides.
                    Column(modifier = Modifier
                            .padding(horizontal = MobileSpacings.large)
                            .padding(top = MobileSpacings.large)
                    ) {
                        Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                    text = title,
                                    style = MobileTypography.title3.bold
                            )
                            Spacer(Modifier.weight(1f))
                            RadioButton(selected = selectedState.value)
                        }
                        Spacer(modifier = Modifier.height(MobileSpacings.large))
                        PlanMetadata()
                    }
                }
            }

            // Drawn last so the badge sits on top of the card
            badge?.let {
                // The negative offsets move the badge left by the large spacing and up by half its
                // height; for example, a 20dp badge height moves it up 10dp, so its centre sits on
                // the card's top border.
                it.Content(
                        Modifier
                                .align(Alignment.TopEnd)
                                .offset(-MobileSpacings.large, -AlsalorUiSpecs.badgeHeight / 2)
                )
            }
        }
    }

    @Composable
    private fun PlanMetadata(modifier: Modifier = Modifier) {
        // When promotion is null it is skipped, and spacedBy adds spacingDefault only between the
        // items actually present.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(MobileSpacings.spacingDefault)) {
            promotion?.Content()
            priceLabel.Content()

            Text(
                    text = condition,
                    style = MobileTypography.callout.regular,
                    color = ColorPalette.onSurface
            )
        }
    }

    @Composable
    private fun RadioButton(selected: Boolean) {
        // A 14dp ring with a 1dp border holds an 8dp dot only when selected, which leaves a 2dp
        // gap on each side: (14 − 2 × 1 − 8) / 2 = 2.
        Box(
                modifier = Modifier
                        .size(14.dp)
                        .clip(MobileShapes.pill)
                        .border(
                                width = 1.dp,
                                color = ColorPalette.primary,
                                shape = MobileShapes.pill
                        ),
                contentAlignment = Alignment.Center
        ) {
            if (selected)
                Box(
                        Modifier
                                .size(8.dp)
                                .clip(MobileShapes.pill)
                                .background(color = ColorPalette.primary)
                )
        }
    }
}

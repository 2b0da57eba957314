/*
 * Builds a clickable card from four caller-supplied composable slots laid out in three stacked
 * layers. The bottom layer is the image, filling the card. Above it sits a full-size gradient made
 * from gradientColor, and on top is a column with the title, description and action. The card's
 * width comes from LazyBlockRowSpecs, while its height depends on whether the device is a tablet.
 * Each region carries a SolreTraElement test tag, so tests can find it.
 */
package app.editorial.solretra

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.orientation.isTablet
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import de.ixviren.foundation.ui.withTestTag as elementTag
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs

@Composable
internal fun SolreTraCard(
    modifier: Modifier = Modifier,
    imageContent: @Composable BoxScope.() -> Unit,
    titleContent: @Composable BoxScope.() -> Unit,
    descriptionContent: @Composable BoxScope.() -> Unit,
    actionContent: @Composable BoxScope.() -> Unit,
    containerColor: Color,
    gradientColor: Color,
    onActionClick: () -> Unit,
) {
    // The caller's modifier comes first, so its settings are applied before the root tag and the
    // size constraints chained after it.
    val cardModifier = modifier
        .elementTag(SolreTraElement.ROOT)
        .width(LazyBlockRowSpecs.dynamicCardWidth(1, 1, 1))
        .then(
            if (isTablet()) {
                Modifier.height(360.dp)
            } else {
                Modifier.aspectRatio(0.8f)
            },
        )

    // Surface lays its children out in a box, so the three full-size children below overlap and
    // each draws over the one before; the click is on the Surface, so tapping anywhere calls
    // onActionClick.
    Surface(
        onClick = onActionClick,
        modifier = cardModifier,
        shape = MobileShapes.large,
        color = containerColor,
        border = BorderStroke(1.dp, ColorPalette.cardBorder),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .elementTag(SolreTraElement.IMAGE),
        ) {
            imageContent()
        }

        // Gradient Overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    SolreTraCardSpecs.backgroundGradient(gradientColor),
                ),
        )

        // Declared last so the text sits above both image and gradient; the column takes only the
        // width fraction from SolreTraCardSpecs and groups its children vertically as that spec
        // says.
        Box(modifier = Modifier.fillMaxSize()) {
            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth(SolreTraCardSpecs.getContentHorizontalFraction())
                    .fillMaxHeight()
                    .padding(MobileSpacings.regular),
                verticalArrangement = Arrangement.spacedBy(
                    MobileSpacings.small,
                    SolreTraCardSpecs.getContentVerticalAlignment(),
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                Box(modifier = Modifier.elementTag(SolreTraElement.TITLE)) {
                    titleContent()
                }
                // The description fills the column width, while the title and action boxes only
                // wrap their content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .elementTag(SolreTraElement.DESCRIPTION),
                ) {
                    descriptionContent()
                }
                // This top padding adds to the column's small spacing, setting the action slightly
                // further apart than the title and description.
                Box(
                    modifier = Modifier
                        .elementTag(SolreTraElement.ACTION_BUTTON)
                        .padding(top = MobileSpacings.small),
                ) {
                    actionContent()
                }
            }
        }
    }
}

/*
 * Implements a BlockCarousel whose Content draws a PageHeaderCard as a loading placeholder.
 * Shimmer bars stand in for the title and description, and the background slot is left empty.
 */
package editorial.block.teaser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import editorial.block.BlockCarousel
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ShimmerText

/**
 * Placeholder block that shows a [PageHeaderCard] with shimmering title and description lines.
 */
class TeaserBlockPlaceholderUiModel : BlockCarousel {
    @Composable
    override fun Content(modifier: Modifier) {
        // The 432dp height matches the background box height in PageHeaderCard.
        PageHeaderCard(
            modifier = modifier
                .height(432.dp),
            titleContent = {
                ShimmerText(
                    modifier = Modifier
                        .width(250.dp)
                        .height(14.dp),
                    textStyle = MobileTypography.title1.bold,
                )
            },
            descriptionContent = {
                repeat(5) {
                    // Five full-width 10dp bars stand in for description lines, and the card's
                    // column spaces them by its phone or tablet spacing.
                    ShimmerText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp),
                        textStyle = MobileTypography.body.regular
                    )
                }
            },
            backgroundImageContent = {},
        )
    }
}

@Preview
@Composable
private fun PreviewTeaserBlockPlaceholderUiModel() {
    // Renders with a bare Modifier, so only the fixed 432dp height applies.
    TeaserBlockPlaceholderUiModel().Content(Modifier)
}

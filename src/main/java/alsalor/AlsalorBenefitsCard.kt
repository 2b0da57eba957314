/*
 * Renders a benefits card: a bordered box holding a centered logo, a centered headline and then
 * each benefit item stacked top to bottom. Content builds the card modifier from the caller's
 * modifier and lays out the three parts in a padded column, and ProductLogo draws the logo row
 * inside it.
 */
package alsalor

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.alsalor.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import ui.alsalor.AlsalorUiSpecs

data class AlsalorBenefitsCard(
    val logo: MediaSource,
    val headline: String,
    val items: List<BenefitItem>
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        val designSpecs = AlsalorUiSpecs
        // The shadow and background extensions are scoped to the spec object, hence the with
        // block; the border is chained after them and uses the card shape so its outline matches
        // the card corners.
        val cardModifier = with(designSpecs) { modifier.glowingShadow().cardBackground() }
            .border(width = 1.dp, color = ColorPalette.border, shape = MobileShapes.card)

        Box(modifier = cardModifier) {
            Column(
                modifier = Modifier.padding(MobileSpacings.regular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProductLogo()
                Text(
                    text = headline,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MobileTypography.callout.regular
                )
                // The spacer is added even when items is empty, so the card still keeps this gap
                // below the headline.
                Spacer(modifier = Modifier.height(MobileSpacings.regular))
                // Small vertical padding around the list plus regular gaps between entries; with
                // two items there is exactly one regular gap.
                Column(
                    modifier = Modifier
                        .padding(vertical = MobileSpacings.small),
                    verticalArrangement = Arrangement.spacedBy(MobileSpacings.regular)
                ) {
                    // Each benefit draws itself, and Content is called here without a modifier
                    // argument.
                    items.forEach { benefit ->
                        benefit.Content()
                    }
                }
            }
        }
    }

    @Composable
    private fun ProductLogo() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MobileSpacings.regular)
        ) {
            // The image is held to 32dp high and centered; FillHeight scales it to that height, so
            // its width follows the image's proportions.
            MobileImage(
                model = logo,
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(32.dp),
                contentScale = ContentScale.FillHeight,
                placeholderResId = R.drawable.ic_joyn_mobile
            )
        }
    }
}

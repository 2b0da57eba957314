/*
 * Shows a price block as a column with half spacing. The price appears in bold headline style,
 * followed directly by the period in regular body style. An optional renewal line comes next, and
 * the cancellation policy is last in footnote style. Content is the only behaviour, and the data
 * class just carries the four strings.
 */
package alsalor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

internal data class PriceInfo(
    private val price: String,
    private val period: String,
    private val renewalPrice: String?,
    private val cancellationPolicy: String
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(MobileSpacings.half)) {
            Text(
                text = buildAnnotatedString {
                    withStyle(MobileTypography.headline.bold.toSpanStyle()) {
                        append(price)
                    }
                    append(period)
                },
                modifier = Modifier.testTag(PriceInfoTestTag.PRICE),
                style = MobileTypography.body.regular
            )

            // When renewalPrice is null the line is left out and the spacing closes up. Unlike the
            // price and policy texts, this line has no test tag.
            renewalPrice?.let {
                Text(
                    text = renewalPrice,
                    color = ColorPalette.msgPlain,
                    style = MobileTypography.footnote.regular
                )
            }

            Text(
                text = cancellationPolicy,
                modifier = Modifier.testTag(PriceInfoTestTag.PRICE_CANCELLATION_POLICY),
                color = ColorPalette.msgPlain,
                style = MobileTypography.footnote.regular
            )
        }
    }
}

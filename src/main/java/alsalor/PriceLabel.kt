/*
 * Shows a compact one-line price label in footnote style inside a column. The price part is bold
 * body text in the accent colour, and the period follows in the secondary colour.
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
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

internal data class PriceLabel(

    private val price: String,
    private val period: String,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.half)
        ) {
            Text(
                text = buildAnnotatedString {
                    // This span overrides the size, weight and colour of the outer footnote style
                    // for the price only. The period keeps msgSecondary and the regular footnote
                    // style.
                    withStyle(
                        MobileTypography.body.bold.copy(color = ColorPalette.accent).toSpanStyle()
                    ) {
                        append(price)
                    }
                    append(period)
                },
                color = ColorPalette.msgSecondary,
                style = MobileTypography.footnote.regular,
            )
        }
    }
}

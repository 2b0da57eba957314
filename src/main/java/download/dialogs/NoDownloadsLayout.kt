/*
 * Shows the empty state for downloads. An app bar sits above a centered column holding an 80 dp
 * icon tinted with the primary color, a headline title and a linked text. The app bar, the title
 * and the linked text all come from the caller as data class fields, and this layout only arranges
 * them. Fixed 100 dp and 48 dp gaps place the icon and the title.
 */
package download.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.download.R
import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.LinkedText
import download.components.columnContentModifier
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class NoDownloadsLayout(
    val appBar: AppBar,
    val title: UiText,
    val linkedText: LinkedText,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Only this outer column takes the caller's modifier. The inner column starts from a fresh
        // Modifier.
        Column(
            modifier = modifier
                .fillMaxSize()
        ) {
            appBar.Content()
            // The padding comes after columnContentModifier in the chain, so the 100 dp top gap
            // and the horizontal inset apply inside whatever bounds that modifier sets.
            Column(
                modifier = Modifier
                    .then(columnContentModifier())
                    .padding(top = 100.dp)
                    .padding(horizontal = MobileSpacings.horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The contentDescription is null, so accessibility services treat the icon as
                // decorative and skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_no_downloads),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    tint = ColorPalette.primary,
                )
                // The title fills the width so that TextAlign.Center centers the text across the
                // column, not just within the text's own width.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    text = title.text(),
                    textAlign = TextAlign.Center,
                    style = MobileTypography.headline.regular,
                )
                // The linked text spans the full width and sits the large spacing below the title.
                linkedText.Content(
                    modifier = Modifier.fillMaxWidth().padding(top = MobileSpacings.large),
                )
            }
        }
    }
}

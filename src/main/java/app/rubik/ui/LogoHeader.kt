/*
 * Renders a centred, full-width column with a logo loaded asynchronously from a URL and an
 * optional text label below it. The padding, the gap and the logo height all come from the design
 * tokens.
 */
package app.rubik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.rubik.util.toPaddingValues
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
public fun LogoHeader(tokens: Tokens, logoUrl: String?, accessibilityLabel: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(tokens.logoHeader.base.padding.toPaddingValues()),
        verticalArrangement = Arrangement.spacedBy(space = tokens.logoHeader.base.gap.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no content description, so assistive tools skip it. The placeholder
        // drawable is shown while the URL loads, and ContentScale.Fit keeps the whole logo within
        // the token height.
        AsyncImage(
            model = logoUrl,
            contentDescription = null,
            modifier = Modifier
                .height(height = tokens.logoHeader.logo.height.dp),
            placeholder = painterResource(R.drawable.livefilled),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        // With no label, the column holds the image alone.
        accessibilityLabel?.let {
            RubikText(text = it, token = tokens.logoHeader.meta)
        }
    }
}

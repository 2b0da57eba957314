package fenretec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage

/** Sizes of a live card's footer; its placeholder (FenreTecPlaceholderComposables) uses the same. */
object LiveCardDimensions {
    val padding = 12.dp
    val logoSize = 40.dp
}

/**
 * The footer of a live card on [heroLabel]'s colour: the brand logo, then the [title] over the
 * [footerLabel], laid out as its placeholder is.
 */
@Composable
fun LiveCardFooter(
    title: String,
    brandLogo: AvatarImage,
    footerLabel: String,
    heroLabel: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(heroLabel)
            .padding(LiveCardDimensions.padding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MobileImage(model = brandLogo, modifier = Modifier.size(LiveCardDimensions.logoSize), contentDescription = "Brand logo")
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, style = MobileTypography.title3.regular, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = footerLabel, style = MobileTypography.body.small, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/*
 * Renders one discovery card. Content hands DiscoveryCard a two-line title slot, a cropped
 * background image slot, the accent color and the click handler, so the model carries everything
 * the card draws and holds no state of its own.
 */
package app.discovery

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.navigation.editorial.NavRoot
import text.UiText
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.semanticTag
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage

/**
 * Being a data class, equality also compares onClick by reference, so two models with the same
 * title, color and image but different lambda instances are not equal.
 */
data class DiscoveryCardUiModel(
    val title: UiText,
    val accentColor: Color,
    val image: AvatarImage,
    val onClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        DiscoveryCard(
            modifier = modifier.semanticTag(NavRoot.ROOT),
            title = {
                Text(
                    modifier = Modifier.withContentDescription(title.text()),
                    text = title.text(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                    style = MobileTypography.title2.bold
                )
            },
            backgroundImage = {
                MobileImage(
                    model = image,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                    alignment = Alignment.TopCenter
                )
            },
            accentColor = accentColor,
            onClick = onClick
        )
    }

}

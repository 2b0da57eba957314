/*
 * Renders a fetched teaser as a header card: a cropped, top-aligned background image with a title
 * and a description. When the whole card becomes fully visible, it calls back to the loader. The
 * title is cut to two lines with an ellipsis, while no line limit is set here for the description.
 * Each part carries a TeaserTag test tag so tests can find it.
 */
package editorial.block.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.compose.onFullyVisible
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage
import editorial.block.BlockCarousel
import text.UiText
import app.orientation.DeviceLocalConfiguration
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow

/**
 * Holds display values that are already resolved. The visibility callback is private, so it can be
 * called only from Content.
 */
internal class TeaserBlockUiModel(
    val backgroundImage: MediaSource2,
    val title: UiText,
    val description: UiText,
    private val onBlockFullyVisible: () -> Unit
) : BlockCarousel {
    @Composable
    override fun Content(modifier: Modifier) {
        // The visibility modifier is chained onto the caller's modifier, so visibility is tracked
        // for the whole card and not only for its image or text.
        PageHeaderCard(
            modifier = modifier.onFullyVisible(onBlockFullyVisible),
            backgroundImageContent = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TeaserTag.TEASER_IMAGE),
                    contentDescription = "Collection teaser image",
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                    // Phone or tablet placeholder, depending on the device
                    placeholderResId = DeviceLocalConfiguration.getForDevice(
                        R.drawable.collection_teaser_logo,
                        R.drawable.collection_teaser_logo_tablet
                    )
                )
            },
            titleContent = {
                Text(
                    text = title.text(),
                    style = MobileTypography.title1.primary,
                    modifier = Modifier.testTag(TeaserTag.TEASER_TITLE),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            },
            descriptionContent = {
                Text(
                    text = description.text(),
                    style = MobileTypography.body.secondary,
                    modifier = Modifier.testTag(TeaserTag.TEASER_DESCRIPTION)
                )
            }
        )
    }
}

package editorial.block.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.popup.Text
import app.theme.MobileTypography
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.compose.onFullyVisible
import de.ixviren.mobile.ui.widget.MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage
import editorial.block.BlockCarousel
import text.UiText
import app.orientation.DeviceLocalConfiguration
import app.layout.ContentScale
import app.ui.Alignment
import app.text.style.TextDefaults

/**
 * Renders one teaser card as a carousel block. It holds display data only; the loader supplies the
 * visibility callback.
 */
internal class TeaserBlockUiModel(
    val backgroundImage: MediaSource2,
    val title: UiText,
    val description: UiText,
    private val onBlockFullyVisible: () -> Unit
) : BlockCarousel {
    /**
     * The title is cut to two lines with an ellipsis; the description has no line limit.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // The callback runs only once the whole card is on screen, so the loader's visibility
        // report means fully seen.
        PageHeaderCard(
            modifier = modifier.onFullyVisible(onBlockFullyVisible),
            image = {
                MobileImage(
                    media = backgroundImage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TeaserTag.TEASER_IMAGE),
                    contentDescription = "Collection teaser image",
                    contentScale = ContentScale.crop(),
                    alignment = Alignment.topCenter(),
                    // Phone or tablet placeholder, depending on the device
                    placeholder = DeviceLocalConfiguration.getForDevice(
                        R.drawable.collection_teaser_logo,
                        R.drawable.collection_teaser_logo_tablet
                    )
                )
            },
            title = {
                Text(
                    text = title.text(),
                    style = (MobileTypography.titleTypography()).primary(),
                    modifier = Modifier.testTag(TeaserTag.TEASER_TITLE),
                    overflow = TextDefaults.ellipsis(),
                    maxLines = 2
                )
            },
            description = {
                Text(
                    text = description.text(),
                    style = (MobileTypography.bodyTypography()).secondary(),
                    modifier = Modifier.testTag(TeaserTag.TEASER_DESCRIPTION)
                )
            }
        )
    }
}

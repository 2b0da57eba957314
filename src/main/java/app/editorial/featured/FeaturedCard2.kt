/*
 * Presents a featured-content card as a model that draws itself by filling the slots of
 * FeaturedCard with composable lambdas. Each field feeds one slot: the three Boolean flags decide
 * whether tags are emitted, the MediaSource fields become images, and the UiText fields become
 * Text lines. The two colours tint the preview tag and the card background, and onItemClick is
 * passed straight through as the click handler.
 */
package app.editorial.featured

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.contentDescription
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.MobileSubcomposeImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.PreviewTag
import de.ixviren.mobile.ui.widget.WithAdsTag

import text.UiText

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the onItemClick lambda.
 */
data class FeaturedCardUiModel(
    val id: String,
    val title: UiText,
    val description: UiText?,
    val backgroundImage: MediaSource,
    val channelLogo: MediaSource,
    val artLogo: MediaSource,
    val genres: UiText,
    val vibrantColor: Color,
    val darkVibrantColor: Color,
    val showPlus: Boolean,
    val showWithAds: Boolean,
    val showPreview: Boolean,
    val onItemClick: () -> Unit,
) : ComposableContent {

    /**
     * The caller's modifier goes only to the outer FeaturedCard. Every inner slot starts from a
     * fresh Modifier, so outer sizing or padding never reaches the images or texts.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // Slots can be empty. The markings slot emits none, one or both tags, always PlusTag
        // before WithAdsTag. The preview and description slots emit nothing when showPreview is
        // false or description is null.
        FeaturedCard(
            modifier = modifier,
            markingsContent = {
                if (showPlus) PlusTag()
                if (showWithAds) WithAdsTag()
            },
            channelLogoContent = {
                MobileImage(
                    model = channelLogo,
                    modifier = Modifier,
                    contentScale = ContentScale.Inside,
                    placeholderResId = R.drawable.ic_joyn_mobile,
                    contentDescription = "Channel logo",
                )
            },
            backgroundImageContent = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                    contentDescription = "Background Image",
                )
            },
            previewContent = {
                if (showPreview) PreviewTag(color = vibrantColor)
            },
            artLogoContent = {
                MobileSubcomposeImage(
                    model = artLogo,
                    modifier = Modifier.fillMaxWidth().contentDescription(title.text()),
                    contentScale = ContentScale.Inside,
                    placeholderResId = R.drawable.ic_joyn_mobile,
                    contentDescription = "Art logo",
                ) {
                    // This Text is the trailing lambda given to MobileSubcomposeImage. It shows
                    // the title centred, cut with an ellipsis after two lines. The image itself
                    // gets the fixed "Art logo" description, while its modifier also sets the
                    // title text as a content description.
                    Text(
                        text = title.text(),
                        modifier = Modifier.fillMaxWidth().testTag(HeaderType.TITLE),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MobileTypography.headline.primary,
                    )
                }
            },
            genresContent = {
                Text(
                    text = genres.text(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.footnote.secondary,
                )
            },
            descriptionContent = {
                if (description != null) {
                    // The null check smart-casts description, since it is a val of this class.
                    // This text has no textAlign, so it uses the default alignment, unlike the
                    // centred title and genres. Its 20.dp side padding is half the genres padding.
                    Text(
                        text = description.text(),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MobileTypography.body.secondary,
                    )
                }
            },
            backgroundColor = darkVibrantColor,
            onClick = onItemClick,
        )
    }
}

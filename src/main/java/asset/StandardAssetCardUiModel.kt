/*
 * Holds the values for one asset card (images, markings, texts, colours and a click action) and
 * renders them by placing each value into a slot of StandardAssetCard. The class implements
 * ComposableContent, so a holder of the model, such as a result of the StandardAssetCardFactory
 * methods, draws it by calling Content with a modifier. equals, hashCode and toString are written
 * by hand over all eleven constructor values, including the two private ones, darkVibrantColor and
 * onClick.
 */
package asset

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.mobile.ui.asset.R
import de.ixviren.mobile.ui.widget.MarkingTag
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.MobileSubcomposeImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import app.theme.MobileTypography
import uitext.UiText

class StandardAssetCardUiModel(
    val backgroundImage: MediaSource,
    val showPlusMarking: Boolean,
    val showWithAdsMarking: Boolean,
    val channelLogo: MediaSource,
    val infoMarking: UiText?,
    val title: UiText,
    val artLogo: MediaSource,
    val vibrantColor: Color,
    private val darkVibrantColor: Color,
    val subtitle: UiText,
    private val onClick: () -> Unit
) : ComposableContent {

    /**
     * Only the caller's modifier reaches the card itself. Each inner element builds its own
     * Modifier, so the caller's sizing and padding never reach the images or texts.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // darkVibrantColor fills the card background while vibrantColor tints only the info
        // marking, so the two colours are meant to contrast.
        StandardAssetCard(
            modifier = modifier,
            backgroundContent = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier.fillMaxSize(),
                    placeholderResId = R.drawable.preview_background_asset_card
                )
            },
            topLeft = {
                if (showPlusMarking) {
                    // The two tags are independent: both, either or neither may show, in this
                    // order when both are set.
                    PlusTag()
                }
                if (showWithAdsMarking) {
                    WithAdsTag()
                }
            },
            topRight = {
                MobileImage(
                    model = channelLogo,
                    placeholderResId = R.drawable.logo_zdf_neo,
                    contentDescription = ""
                )
            },
            bottomCenter = {
                infoMarking?.let {
                    // When infoMarking is null the bottomCenter slot emits nothing rather than an
                    // empty tag.
                    MarkingTag(
                        text = it.text(),
                        containerColor = vibrantColor
                    )
                }
            },
            content = {
                MobileSubcomposeImage(
                    model = artLogo,
                    placeholderResId = R.drawable.preview_art_logo,
                ) {
                    // Shown in place of the art logo: the title text
                    Text(
                        text = title.text(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .withContentDescription(title.text()),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MobileTypography.headline.regular
                    )
                }
            },
            footer = {
                Text(
                    text = subtitle.text(),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MobileTypography.body.regular
                )
            },
            backgroundColor = darkVibrantColor,
            onClick = onClick
        )
    }

    /**
     * Compares every constructor value, in the same order that hashCode combines them, so models
     * that are equal also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandardAssetCardUiModel) return false

        if (backgroundImage != other.backgroundImage) return false
        if (showPlusMarking != other.showPlusMarking) return false
        if (showWithAdsMarking != other.showWithAdsMarking) return false
        if (channelLogo != other.channelLogo) return false
        if (infoMarking != other.infoMarking) return false
        if (title != other.title) return false
        if (artLogo != other.artLogo) return false
        if (vibrantColor != other.vibrantColor) return false
        if (darkVibrantColor != other.darkVibrantColor) return false
        if (subtitle != other.subtitle) return false
        // Function values without their own equals compare by identity. A model rebuilt with a new
        // lambda therefore counts as unequal even when every other field matches.
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, starting from
     * 31 times the backgroundImage hash. A null infoMarking adds 0. Two Boolean flags differ in
     * hash (1231 for true, 1237 for false on the JVM), so swapping their values changes the
     * result.
     */
    override fun hashCode(): Int =
        (((((((((31 * backgroundImage.hashCode() + showPlusMarking.hashCode()) * 31 + showWithAdsMarking.hashCode()) * 31 + channelLogo.hashCode()) * 31 +
            (infoMarking?.hashCode() ?: 0)) * 31 + title.hashCode()) * 31 + artLogo.hashCode()) * 31 + vibrantColor.hashCode()) * 31 + darkVibrantColor.hashCode()) * 31 + subtitle.hashCode()) * 31 + onClick.hashCode()

    /**
     * Prints all eleven values, including the private colour and click action, so log output shows
     * the full state used by equals.
     */
    override fun toString(): String =
        "StandardAssetCardUiModel(backgroundImage=$backgroundImage, showPlusMarking=$showPlusMarking, " +
            "showWithAdsMarking=$showWithAdsMarking, channelLogo=$channelLogo, infoMarking=$infoMarking, " +
            "title=$title, artLogo=$artLogo, vibrantColor=$vibrantColor, darkVibrantColor=$darkVibrantColor, " +
            "subtitle=$subtitle, onClick=$onClick)"
}

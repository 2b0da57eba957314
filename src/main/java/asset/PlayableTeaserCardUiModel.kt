/*
 * Describes one playable teaser card as a fixed set of display values and renders it through the
 * shared PlayableTeaserCard layout. Content maps each property into a named slot lambda, so a null
 * optional value (fsk, infoMarking, parentTitle, progress) leaves its part of the card empty.
 * darkVibrantColor fills the card, while vibrantColor tints the marking tag and, at half alpha,
 * the progress bar. equals, hashCode and toString are written by hand and cover all thirteen
 * properties.
 */
package asset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.asset.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.MarkingTag
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.JoynProgressBar
import de.ixviren.mobile.ui.widget.WithAdsTag
import text.UiText
import app.theme.MobileTypography

/**
 * Every property is a val, so a card's content is fixed once the model is built, and a changed
 * card needs a new instance.
 */
class PlayableTeaserCardUiModel(
    val backgroundImage: MediaSource,
    val fsk: AgeRatingTag?,
    val showWithAds: Boolean,
    val channelLogo: MediaSource,
    val infoMarking: UiText?,
    val parentTitle: UiText?,
    val title: UiText,
    val timeSpan: UiText,
    val progress: Float?,
    val vibrantColor: Color,
    val darkVibrantColor: Color,
    val style: PlayableTeaserCardStyle,
    val onClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Slots are passed by name, so their order here is free, and each lambda reads the model's
        // properties only when the card composes it.
        PlayableTeaserCard(
            modifier = modifier,
            style = style,
            image = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                )
            },
            info = {
                if (showWithAds) {
                    // The ads tag comes before the age rating preview, so both show in that order
                    // when showWithAds is true; with false and a null fsk the info slot stays
                    // empty.
                    WithAdsTag()
                }

                fsk?.Preview()
            },
            topBadge = {
                MobileImage(
                    model = channelLogo,
                    placeholderResId = R.drawable.logo_zdf_neo,
                )
            },
            metaStart = {
                if (infoMarking != null) {
                    // Drawn only for a non-null infoMarking, and because it is a val the null
                    // check smart-casts it for text().
                    MarkingTag(
                        text = infoMarking.text(),
                        containerColor = vibrantColor,
                    )
                }
            },
            metaCenter = {
                if (parentTitle != null) {
                    Text(
                        text = parentTitle.text(),
                        style = MobileTypography.body.regular,
                    )
                }
            },
            metaEnd = {
                Text(
                    text = title.text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MobileTypography.headline.regular,
                )
            },
            metaExtra = {
                Text(
                    text = timeSpan.text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.body.regular,
                )
            },
            color = darkVibrantColor,
            footer = {
                progress?.let { progressValue ->
                    JoynProgressBar(
                        progress = progressValue,
                        foreground = vibrantColor.copy(alpha = 0.5f),
                    )
                }
            },
            onClick = onClick,
        )
    }

    /**
     * Lists all thirteen properties in declaration order; onClick prints whatever the callback
     * object's own toString returns.
     */
    override fun toString(): String {
        return "PlayableTeaserCardUiModel(" +
            "backgroundImage=$backgroundImage, " +
            "fsk=$fsk, " +
            "showWithAds=$showWithAds, " +
            "channelLogo=$channelLogo, " +
            "infoMarking=$infoMarking, " +
            "parentTitle=$parentTitle, " +
            "title=$title, " +
            "timeSpan=$timeSpan, " +
            "progress=$progress, " +
            "vibrantColor=$vibrantColor, " +
            "darkVibrantColor=$darkVibrantColor, " +
            "style=$style, " +
            "onClick=$onClick)"
    }

    /**
     * Two models are equal only if each of the thirteen properties matches, and the first mismatch
     * returns false at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayableTeaserCardUiModel) return false

        if (backgroundImage != other.backgroundImage) return false
        if (fsk !== other.fsk) return false
        if (showWithAds != other.showWithAds) return false
        if (channelLogo != other.channelLogo) return false
        if (infoMarking != other.infoMarking) return false
        if (parentTitle != other.parentTitle) return false
        if (title != other.title) return false
        if (timeSpan != other.timeSpan) return false
        // Compared as objects, so equals() semantics apply instead of IEEE 754
        if ((progress as Any?) != other.progress) return false
        if (vibrantColor != other.vibrantColor) return false
        if (darkVibrantColor != other.darkVibrantColor) return false
        if (style != other.style) return false
        // onClick takes part in equality, so two models with the same content but different
        // callback objects compare unequal unless those objects define equality themselves.
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Folds the same thirteen properties that equals checks, in the same order, with the usual
     * multiplier 31, and a null property adds 0. For example, with a null fsk the result after
     * that step is 31 * backgroundImage.hashCode() + 0.
     */
    override fun hashCode(): Int {
        var result = backgroundImage.hashCode()
        result = 31 * result + (fsk?.hashCode() ?: 0)
        result = 31 * result + showWithAds.hashCode()
        result = 31 * result + channelLogo.hashCode()
        result = 31 * result + (infoMarking?.hashCode() ?: 0)
        result = 31 * result + (parentTitle?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + timeSpan.hashCode()
        // The boxed Float hash comes from the float's bit pattern, which fits the object equality
        // used for progress in equals, so two NaN values hash alike.
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + vibrantColor.hashCode()
        result = 31 * result + darkVibrantColor.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}

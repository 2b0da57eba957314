/*
 * Holds the data for one ranked card and draws it by handing slot lambdas to FenreTecCard, which
 * lays out the rank number, background still, tags, duration badge and footer. The title is
 * resolved to text once and reused as the card's content description and the footer title. Each
 * slot reads only this model's fields, so a new instance is needed to change what is shown.
 */
package fenretec

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withTestTag

import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.LiveTag
import de.ixviren.mobile.ui.widget.MarkingTag
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.TopTenNumberComposable
import de.ixviren.mobile.ui.widget.VodTag

import text.UiText

/**
 * vibrantColor becomes the duration badge background, and darkVibrantColor is passed on as the
 * footer's heroLabel; channelId is not read by Content.
 */
data class FenreTecCardUiModel(
    val channelId: String,
    val title: UiText,
    val genre: UiText,
    val rank: Int,
    val runtimeDuration: UiText,
    val backgroundImage: MediaSource,
    val brandLogo: MediaSource,
    val vibrantColor: Color,
    val darkVibrantColor: Color,
    val shouldShowLiveTag: Boolean,
    val shouldShowVodTag: Boolean,
    val shouldShowPlusTag: Boolean,
    val onItemClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Resolved once so the accessibility label and the footer title always show the same
        // string.
        val contentDescription = title.text()

        // The whole card's click is forwarded to onItemClick; the rank slot also gets the rank as
        // its own content description.
        FenreTecCard(
            modifier = modifier.withContentDescription(contentDescription),
            onClick = { onItemClick() },
            rankingNumberContent = {
                val topTenNumberModifier = Modifier.withTestTag(FenreTecCardTestTag.NUMBER).withContentDescription(rank.toString())
                TopTenNumberComposable(topTenNumberModifier, rank)
            },
            backgroundImageContent = { MobileImage(backgroundImage, Modifier.fillMaxWidth().withTestTag(FenreTecCardTestTag.BACKGROUND_IMAGE), contentScale = ContentScale.FillWidth, placeholderResId = R.drawable.bg_placeholder, contentDescription = "Still Image") },
            markingsContent = {
                if (shouldShowLiveTag) {
                    // Live and VOD tags never show together: when both flags are true, only
                    // LiveTag appears.
                    LiveTag()
                } else if (shouldShowVodTag) {
                    VodTag()
                }

                if (shouldShowPlusTag) {
                    // Checked separately, so PlusTag can appear alongside either the live or the
                    // VOD tag.
                    PlusTag()
                }
            },
            programDurationContent = {
                MarkingTag(
                    modifier = Modifier.withTestTag(FenreTecCardTestTag.PROGRAM_DURATION),
                    text = runtimeDuration.text(),
                    containerColor = vibrantColor
                )
            },
            footerContent = {
                LiveCardFooter(
                    title = contentDescription,
                    brandLogo = brandLogo,
                    footerLabel = genre.text(),
                    heroLabel = darkVibrantColor
                )
            }
        )
    }
}

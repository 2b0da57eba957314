/*
 * Draws one search-result row at a fixed 90dp height, with a 120dp poster box on the left and an
 * info column on the right, and a placeholder row of the same size. searchResultCard reads a
 * SearchCard and passes its fields to private composables. poster and posterHeader are stacked
 * inside the poster box, while markings and metadata are stacked in the column. The card type
 * decides which parts are emitted: only MEDIA gets a header and a full-bleed cropped image, and
 * BRAND skips the markings row. Tapping anywhere on the row calls the model's onClick with the
 * caller-supplied position, unchanged.
 */
package app.search.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.Shimmer
import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.search.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.LIVETag as LiveTag
import de.ixviren.mobile.ui.widget.MarkingTag
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.WithAdsTag
import app.search.cards.SearchCardType as AdvertiserButton
import app.theme.ColorPalette
import app.theme.MobileTypography
import uitext.UiText

@Composable
fun searchResultCard(
    modifier: Modifier = Modifier,
    model: SearchCard,
    position: Int,
) {
    Row(
        modifier = modifier.fillMaxWidth().height(90.dp).clickable { model.onClick(position) }.withTag(Tags.ROOT),
    ) {

        // MEDIA POSTER
        Box(
            modifier = Modifier.fillMaxHeight().width(120.dp).clip(RoundedCornerShape(6.dp))
                .background(Color.White.copy(alpha = 0.1f)),
        ) {
            // Box paints its children in call order, so the header is drawn over the poster image;
            // swapping these two calls would hide the gradient, tags and logo behind the image.
            poster(model.type, model.poster)
            posterHeader(model.type, model.isPremium, model.isWithAds, model.leftTracker)
        } // POSTER

        // INFO SECTION
        Column(
            modifier = Modifier.padding(start = 20.dp).fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        ) {
            // markings emits nothing for BRAND cards, leaving metadata alone in the column, still
            // centred vertically by spacedBy with CenterVertically.
            markings(model.type, model.isLive, model.ageRating, model.label, model.backgroundColor)
            metadata(model.title, model.subtitle, model.isLive)
        } // SECTION

    }
}

@Composable
private fun BoxScope.poster(type: AdvertiserButton, avatar: MediaSource) {
    // MEDIA images fill the whole 120 by 90 box and crop. Every other type gets an image at most
    // 60 wide and 30 high, fitted without cropping and centred on the translucent white
    // background. Only BRAND passes a fallback drawable; other types pass null.
    val isMedia = type == AdvertiserButton.MEDIA
    MobileImage(
        model = avatar,
        modifier = Modifier
            .run {
                if (isMedia) fillMaxSize()
                else width(60.dp).heightIn(max = 30.dp)
            }
            .align(Alignment.Center)
            .withTag(Tags.POSTER),
        contentDescription = "Poster image",
        contentScale = if (isMedia) ContentScale.Crop else ContentScale.Fit,
        fallback = if (type == AdvertiserButton.BRAND) R.drawable.ic_joyn_mobile else null,
    )
} // POSTER

@Composable
private fun posterHeader(type: AdvertiserButton, isPlus: Boolean, isWithAds: Boolean, avatar: MediaSource) {
    // ONLY MEDIA CARDS HAVE A HEADER
    when (type) {
        // Returning early from a composable is allowed here; for any type other than MEDIA, no
        // header node is emitted at all.
        AdvertiserButton.MEDIA -> {}
        else -> return
    }

    // POSTER HEADER
    Box(modifier = Modifier.withTag(Tags.POSTER_HEADER), contentAlignment = Alignment.TopStart) {

        // GRADIENT
        topGradient()

        // The tag is aligned to the start edge and the logo to the end edge of the same box.
        // isPlus is checked first, so when both flags are true only PlusTag shows, and at most one
        // of the two tags is ever drawn.
        Box(modifier = Modifier.fillMaxWidth().padding(start = 5.dp, top = 5.dp, end = 5.dp).width(40.dp)) {

            // PLUS TAG
            if (isPlus) PlusTag(Modifier.align(Alignment.CenterStart))
            else if (isWithAds) WithAdsTag(Modifier.align(Alignment.CenterStart))

            // LOGO
            MobileImage(
                model = avatar,
                modifier = Modifier.widthIn(max = 40.dp).heightIn(max = 12.dp).align(Alignment.CenterEnd)
                    .withTag(Tags.BRAND_LOGO),
                fallback = R.drawable.ic_joyn_mobile,
                contentDescription = "Brand logo",
                alignment = Alignment.CenterEnd,
                alpha = 0.4f,
            ) // LOGO
        }
    }
}

@Composable
private fun topGradient() {
    // dark at the top, fading out downwards
    val gradient = remember {
        // remember builds the brush once per composition because its colours are constant. It
        // fades from 25% black to transparent over 60dp, so on a 90dp poster it darkens the top
        // two thirds.
        Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.25f), Color.Transparent))
    }
    Box(modifier = Modifier.fillMaxWidth().height(60.dp).background(gradient))
}

@Composable
private fun markings(type: AdvertiserButton, isLive: Boolean, ageRating: AgeRatingTag?, text: String?, color: Color) {
    when (type) {
        // BRAND cards show no markings at all, not even the age rating or live tag.
        AdvertiserButton.BRAND -> return
        else -> {}
    }

    Row(
        modifier = Modifier.heightIn(max = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Items appear in this order, spaced 10dp apart, in a row at most 20dp tall: age rating,
        // live tag, then the text marking.
        if (ageRating != null) ageRating.Preview()
        if (isLive) LiveTag()

        // After isNullOrEmpty the compiler treats text as non-null below. A null or empty label
        // skips only the marking tag; the age rating and live tag already emitted stay.
        if (text.isNullOrEmpty()) return@Row
        MarkingTag(text = text, containerColor = color)
    }
}

@Composable
private fun metadata(title: String, subtitle: UiText?, isLive: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically)) {
        Text(
            text = title,
            modifier = Modifier.withTag(Tags.TITLE),
            maxLines = 2,
            style = MobileTypography.headline.small,
        )

        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            // The play icon shows only for live items, to the left of the subtitle. A live card
            // with a null subtitle still shows the icon alone, and a non-live card without a
            // subtitle leaves this row empty.
            if (isLive) {
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = ColorPalette.textSecondary,
                )
            }

            if (subtitle != null) {
                Text(
                    text = subtitle.text(),
                    modifier = Modifier.withTag(Tags.SUBTITLE),
                    style = MobileTypography.body.small,
                    color = ColorPalette.textSecondary,
                )
            }
        }
    }
}

/**
 * Matches searchResultCard's 90dp height, 120dp left block and 20dp start padding. Unlike the real
 * card, it also pads the column end by 20dp and has no click handler.
 */
@Composable
fun searchCardPlaceHolder(modifier: Modifier = Modifier) {

    // CARD ROOT
    Row(
        modifier = modifier.fillMaxWidth().height(90.dp).withTag(PlaceholderTags.ROOT),
    ) {

        // POSTER SHIMMER
        val shape = RoundedCornerShape(6.dp)
        // Uses the same 6dp corner shape as the real poster box.
        Shimmer(Modifier.fillMaxHeight().width(120.dp).clip(shape))

        // Two bars, 20dp and 10dp tall, stand in for the title and subtitle, with the same 10dp
        // centred spacing as the info column.
        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        ) {

            // TITLE PLACEHOLDER
            Shimmer(Modifier.fillMaxWidth().height(20.dp))

            // SUBTITLE PLACEHOLDER
            Shimmer(Modifier.fillMaxWidth().height(10.dp))

        }
    }
}

/*
 * Draws a clickable teaser card with a cropped thumbnail over the top 60% and a black text panel
 * below, arranged in a ConstraintLayout. Every size, padding, corner radius and font size is read
 * from LocalColors.current, so the card scales with whatever that composition local supplies. When
 * showOverlay is true, a round play button is centred on the image and can carry an animated
 * progress ring. The text panel shows the title and/or subtitle and then a detail line that
 * createDetailString builds from duration, brand, age restriction and rating categories.
 */
package braritix

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.controls.LocalColors
import app.player.util.formatDuration
import app.teaser.Teaser
import coil.compose.AsyncImage
import coil.request.ImageRequest
import de.renmezo.oasisplayer.R

/**
 * progress is a pair of two floats that drives the ring. durationMs sets how long the ring
 * animates towards a new value. When teaser is null, both the title and subtitle texts are skipped
 * and the detail line is empty.
 */
@Composable
fun TeaserElement(
    modifier: Modifier = Modifier,
    teaser: Teaser?,
    showProgress: Boolean = true,
    showOverlay: Boolean = true,
    progress: Pair<Float, Float> = 0f to 0f,
    durationMs: Int = 100,
    focused: Boolean = false,
    compact: Boolean = true,
    onClick: () -> Unit = {},
) {
    val screenConfig = LocalColors.current
    val teaserWidth = screenConfig.teaserWidth

    val labelTextStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = screenConfig.labelFontSize)
    val valueTextStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = screenConfig.valueFontSize)

    val textVerticalPadding = screenConfig.textVerticalPadding
    val compactTextVerticalPadding = screenConfig.compactTextVerticalPadding
    val textHorizontalPadding = screenConfig.textHorizontalPadding
    val playButtonSize = screenConfig.playButtonSize
    val playIconPadding = screenConfig.playIconPadding
    val progressStrokeWidth = screenConfig.progressStrokeWidth

    val shape = RoundedCornerShape(screenConfig.cornerRadius)

    // clip comes before border and clickable, so the outline and the click ripple both follow the
    // rounded shape. An unfocused card gets a zero-width border. The fixed width combined with
    // aspectRatio(1.08f) sets the height: a 216dp-wide card is 200dp tall.
    ConstraintLayout(
        modifier = modifier
            .clip(shape)
            .border(
                width = (if (focused) 1 else 0).dp,
                color = if (focused) Color.White else Color.Unspecified,
                shape = shape,
            )
            .width(teaserWidth)
            .aspectRatio(1.08f)
            .clickable { onClick() },
    ) {
        val (linearImage, playButton, textsBox) = createRefs()

        // The placeholder and error are both the black colour resource, so the image area stays
        // black while loading and when loading fails.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(teaser?.thumbnailUrl)
                .error(R.color.black)
                .placeholder(R.color.black)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.6f).constrainAs(linearImage) {
                top.linkTo(parent.top)
                bottom.linkTo(textsBox.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            contentScale = ContentScale.Crop,
        )

        if (showOverlay) {
            // The button is linked to all four edges of the image, which centres it over the
            // thumbnail rather than over the whole card.
            Box(
                modifier = Modifier.size(playButtonSize).clip(CircleShape).constrainAs(playButton) {
                    top.linkTo(linearImage.top)
                    start.linkTo(linearImage.start)
                    end.linkTo(linearImage.end)
                    bottom.linkTo(linearImage.bottom)
                },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .background(colorResource(R.color.black_50))
                        .padding(playIconPadding)
                        .fillMaxSize(),
                    tint = Color.Unspecified,
                )
                // Checking progress.second > 0f keeps the division below from dividing by zero.
                // The ring only appears for teasers with status 0.
                if (teaser != null && teaser.status == 0 && showProgress && progress.second > 0f) {
                    // The ring fills to one minus the ratio of the two values. For example, 30f to
                    // 120f gives 1 - 0.25 = 0.75, so three quarters of the ring is drawn.
                    val progressValue by animateFloatAsState(
                        targetValue = 1 - progress.first / progress.second,
                        animationSpec = tween(durationMillis = durationMs),
                    )
                    // Faint full ring as track, animated ring on top of it
                    CircularProgressIndicator(
                        progress = 1f,
                        modifier = Modifier.fillMaxSize().alpha(0.2f),
                        strokeWidth = progressStrokeWidth,
                    )
                    CircularProgressIndicator(
                        progress = progressValue,
                        modifier = Modifier.fillMaxSize(),
                        strokeWidth = progressStrokeWidth,
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(1 - 0.6f)
                .background(Color.Black)
                .padding(
                    horizontal = textHorizontalPadding,
                    vertical = if (compact) compactTextVerticalPadding else textVerticalPadding,
                )
                .constrainAs(textsBox) {
                    top.linkTo(linearImage.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        ) {
            // When only one of title and subtitle exists, it goes in the first slot in the larger
            // value style and may wrap to two lines. When both exist, each is limited to one line.
            val hasTitleAndSubtitle = teaser?.title != null && teaser.subtitle != null
            (teaser?.title ?: teaser?.subtitle)?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    maxLines = if (hasTitleAndSubtitle) 1 else 2,
                    style = valueTextStyle,
                )
            }
            if (hasTitleAndSubtitle) {
                // This text only runs when subtitle is non-null, so the empty-string fallback is
                // never used.
                Text(
                    text = teaser?.subtitle ?: "",
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelTextStyle,
                )
            }
            // fillMaxHeight lets the detail line take the rest of the column height below the
            // title texts.
            Text(
                text = createDetailString(teaser),
                modifier = Modifier.fillMaxHeight(),
                color = colorResource(R.color.white_60),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelTextStyle,
            )
        }
    }
}


@Composable
private fun createDetailString(teaser: Teaser?): String = buildString {
    teaser?.duration?.let {
        append(it.formatDuration())
    }
    teaser?.brand?.let {
        if (isNotBlank()) append(" • ")
        append(it)
    }
    teaser?.ageRestriction?.let {
        if (isNotBlank()) {
            append(" • ")
        }
        // The age restriction value is passed into the formatted string resource as text, not used
        // as a number.
        append(
            stringResource(R.string.age_restriction_small, it.toString()),
        )
    }
    teaser?.parentalRatingCategories?.let {
        if (isNotBlank()) append(" • ")
        append(it)
    }
}

/*
 * Shows a pill-shaped advertisement label with the remaining seconds, sliding in from and out past
 * the start edge as the countdown state becomes visible or hidden. The label is built as styled
 * text and measured on a single line, and the box is sized to that width plus its horizontal
 * padding so the pill hugs the text. Only the end corners of the box are rounded.
 */
package ads.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ads.AdCountdownState
import app.controls.LocalColors
import app.popup.AppTheme
import app.theme.Text
import de.renmezo.oasisplayer.R

@Composable
fun AdCountdown(
    state: AdCountdownState,
) {
    val dimens = LocalColors.current

    // Both transitions last 100 ms and offset by the full width, so the label moves entirely off
    // its start edge.
    AnimatedVisibility(
        visible = state.isVisible(),
        enter = slideInHorizontally(
            animationSpec = tween(100),
            initialOffsetX = { -it },
        ),
        exit = slideOutHorizontally(
            animationSpec = tween(100),
            targetOffsetX = { -it },
        )
    ) {
        val label = stringResource(R.string.advertisement_label)
        // The label uses the theme text colour and the countdown a slate grey, kept in one
        // annotated string so they measure and render as one line.
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.text)) {
                append(label)
            }
            withStyle(SpanStyle(color = colorResource(R.color.gray_slate))) {
                append(stringResource(R.string.ad_countdown_with_space, state.remainingSeconds()))
            }
        }
        val density = LocalDensity.current
        val measurer = androidx.compose.ui.text.rememberTextMeasurer()
        val style = AppTheme.typography.caption

        // Measured again whenever the text, style or density changes
        val labelWidthDp = remember(text, style, density) {
            with(density) {
                // Measured with no wrapping and one line, matching the Text below, so the width
                // equals what will be drawn.
                measurer.measure(text, style = style, softWrap = false, maxLines = 1).size.width.toDp()
            }
        }

        // Adds back the start and end padding applied inside the box; for example, a 60 dp label
        // with 8 dp on each side gives a 76 dp box.
        val textWidth = labelWidthDp + (dimens.countdownPaddingStart + dimens.countdownPaddingEnd)

        // Modifier order matters: the bottom padding sits outside the clip and background, leaving
        // transparent space below the pill, while the last padding sits inside the background
        // around the text.
        Box(
            modifier = Modifier
                .width(textWidth)
                .wrapContentHeight()
                .padding(bottom = dimens.countdownPaddingBottom)
                .clip(
                    RoundedCornerShape(
                        topEnd = dimens.countdownPaddingVertical,
                        bottomEnd = dimens.countdownPaddingVertical,
                    )
                )
                .background(colorResource(R.color.oasisInfoBackgroundColor))
                .padding(
                    start = dimens.countdownPaddingStart,
                    top = dimens.countdownPaddingVertical,
                    end = dimens.countdownPaddingEnd,
                    bottom = dimens.countdownPaddingVertical,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                textAlign = TextAlign.Center,
                softWrap = false,
                maxLines = 1,
                style = AppTheme.typography.caption
            )
        }
    }
}

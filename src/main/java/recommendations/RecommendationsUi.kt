/*
 * Renders a recommendations panel: a header row with an optional countdown text and a close
 * button, above a horizontally scrolling row of teaser cards built from the state's
 * recommendations. Every user action leaves through the single onEvent callback as a Scrolled,
 * Close or Clicked event. The only state kept here is the list scroll position. The countdown
 * fields of the state drive the timer text, each card's progress and the overlay on the first
 * card.
 */
package recommendations

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.renmezo.oasisplayer.R
import modifiers.visibleIf
import app.recommendations.AudioOptions
import recommendationmodel.RecommendationEvent
import braritix.TeaserElement
import app.teaser.Teaser
import app.controls.LocalColors

/**
 * lastItemSpacing adds end padding to the last card only, and showMetadata is passed to every card
 * as its compact flag.
 */
@SuppressLint("VisibleForTests")
@Composable
fun RecommendationsUi(
    recommendationState: AudioOptions,
    lastItemSpacing: Dp = 0.dp,
    showMetadata: Boolean = false,
    onEvent: (RecommendationEvent) -> Unit = {},
) {
    val dimens = LocalColors.current
    val listState = rememberLazyListState()
    // The effect restarts each time isScrollInProgress changes, so Scrolled is sent once when a
    // scroll starts, not once per frame; the restart when scrolling stops sends nothing.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            onEvent(RecommendationEvent.Scrolled)
        }
    }
    // The panel counts as shown only when it is visible and has at least one recommendation, so an
    // empty list leaves back presses alone even if isVisible is true.
    val containerVisible = recommendationState.isVisible && recommendationState.recommendations.isNotEmpty()
    // Back press closes the recommendations while they are shown
    BackHandler(enabled = containerVisible) {
        onEvent(RecommendationEvent.Close)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(dimens.cornerRadius))
            .background(
                color = colorResource(id = R.color.recommendationsBackgroundColor)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // With integer millis the division truncates, so 4999 ms shows 4 seconds; without a
            // countdown 0 is passed and the text is not made visible.
            val seconds = if (recommendationState.hasCountdown) {
                recommendationState.remainingMillis / 1000
            } else 0

            Text(
                text = stringResource(id = R.string.recommendation_timer_compose, seconds),
                fontSize = dimens.buttonFontSize,
                modifier = Modifier
                    .padding(dimens.mediumSpacing)
                    .visibleIf(recommendationState.hasCountdown)
                    .testTag("recommendationTimerText"),
                color = colorResource(id = R.color.oasisInfoTextColor),
                maxLines = 1,
            )
            //Spacer that is always there to keep the button to the right
            Spacer(modifier = Modifier.weight(1F))
            // Sends the same Close event as the back handler, so the caller handles both closing
            // paths in one place.
            IconButton(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        end = dimens.scaledLargeSpacing,
                        top = 0.dp,
                        bottom = 0.dp
                    )
                    .size(dimens.closeButtonSize)
                    .testTag("recommendationCloseButton"),
                onClick = {
                    onEvent(RecommendationEvent.Close)
                },
            ) {
                //TODO: add a image in drawable and call the composable
                Text(text = "x")
            }
        }

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("recommendationList"),
            state = listState,
            contentPadding = PaddingValues(dimens.listContentPadding),
            horizontalArrangement = Arrangement.spacedBy(space = dimens.itemSpacing),
        ) {
            // Items are looked up by list position on each composition of an item.
            items(recommendationState.recommendations.size) { index ->
                val recommendation = recommendationState.recommendations[index]
                // Uses the recommendation's own index field, not the list position, so the extra
                // spacing lands on the item whose index equals size minus one; with five items
                // whose indices match positions, that is index 4.
                val isLast = recommendation.index == recommendationState.recommendations.size - 1
                val spacing = if (isLast) lastItemSpacing else 0.dp
                // progress pairs remaining and total time as floats, such as 3000 of 10000, and
                // the overlay appears only on the card whose index is 0 while a countdown runs.
                TeaserElement(
                    modifier = Modifier
                        .padding(end = spacing),
                    teaser = Teaser.fromRecommendation(recommendation),
                    showProgress = recommendationState.hasCountdown,
                    showOverlay = recommendationState.hasCountdown && recommendation.index == 0,
                    progress = Pair(
                        recommendationState.remainingMillis.toFloat(),
                        recommendationState.durationMillis.toFloat()
                    ),
                    durationMs = 100,
                    compact = showMetadata,
                    onClick = {
                        onEvent(RecommendationEvent.Clicked(recommendation))
                    }
                )
            }
        }
    }
}

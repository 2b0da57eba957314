package app.tv.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.tv.foundation.lazy.list.TvLazyRow
import androidx.tv.foundation.lazy.list.itemsIndexed
import logging.Logger.log
import app.teaser.Teaser
import modifiers.visibleIf
import recommendationmodel.RecommendationEvent
import app.recommendations.AudioOptions as RecommendationState
import app.controls.LocalColors as LocalAppDimensions
import de.renmezo.oasisplayer.R
import braritix.TeaserElement

/**
 * Draws the end-of-playback recommendation panel for TV: an optional series countdown above a row
 * of teasers. It keeps its own focus state, and it reports user actions only through onEvent as
 * FocusGained, LoadScene or Select. The dotPosition value becomes extra end padding on the last
 * teaser only.
 */
@SuppressLint("VisibleForTests")
@Composable
fun TvRecommendationsUi(
    recommendationState: RecommendationState,
    dotPosition: Dp = 0.dp,
    onEvent: (RecommendationEvent) -> Unit = {},
) {
    // The spacing, padding, corner radius and font size used below all come from this composition
    // local, so changing its provided value restyles the whole panel.
    val dimensions = LocalAppDimensions.current
    val rowSpacing = dimensions.rowSpacing
    val focusManager = LocalFocusManager.current

    val focusRequester = remember { FocusRequester() }
    // Holds -1 until a teaser reports focus, so no teaser handles keys or draws as focused before
    // the first focus change.
    var focusedIndex by remember { mutableIntStateOf(-1) }
    // Starts as true so the first composition asks for focus straight away.
    var needsFocus by remember { mutableStateOf(true) }
    // Nothing ever sets this back to false, so FocusGained is sent at most once while this
    // composable stays in the composition.
    var hasFocusGained by remember { mutableStateOf(false) }

    // Integer division drops the remainder, so a secondsDisplay of 12500 shows 12. Outside series
    // mode it is 0, but the text is hidden then anyway.
    val remainingSeconds = if (recommendationState.isSeriesRecommendations) {
        recommendationState.secondsDisplay / 1000
    } else {
        0L
    }

    // Keyed on needsFocus, so the effect runs again only when the flag flips from false back to
    // true.
    LaunchedEffect(needsFocus) {
        if (needsFocus) {
            try {
                // requestFocus throws if the requester is not yet attached to a focusable node.
                // Catching it keeps a focus race from crashing the UI.
                focusRequester.requestFocus()
            } catch (e: Exception) {
                log("Focus request has resulted in error: $e")
            }
        }
        // Resetting the flag here lets the next container focus change set it to true and restart
        // the effect.
        needsFocus = false
    }

    LaunchedEffect(hasFocusGained) {
        if (hasFocusGained) {
            onEvent(RecommendationEvent.FocusGained)
        }
    }

    // Arrangement.Bottom together with the weighted Spacer below pushes the recommendation box to
    // the bottom of the available height.
    Column(
        modifier = Modifier
            .onFocusChanged { focusState ->
                // Whenever the container gets focus, hand it on to the focus requester again
                if (focusState.hasFocus || focusState.isFocused) {
                    needsFocus = true
                }
            }
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = dimensions.textPadding,
                    top = dimensions.textPadding,
                    end = dimensions.textPadding
                )
                .visibleIf(recommendationState.isSeriesRecommendations),
            text = stringResource(R.string.recommendation_timer_compose_tv),
            color = colorResource(R.color.oasisInfoTextColor),
            fontSize = dimensions.buttonFontSize,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )

        // Shows the countdown through a format string that takes remainingSeconds. It is hidden
        // together with the title above it when the state is not a series recommendation.
        Text(
            modifier = Modifier
                .padding(horizontal = dimensions.textPadding)
                .visibleIf(recommendationState.isSeriesRecommendations),
            text = stringResource(R.string.skip_seconds, remainingSeconds),
            color = colorResource(R.color.oasisInfoTextColor),
            fontSize = dimensions.buttonFontSize,
            maxLines = 1
        )

        Spacer(modifier = Modifier.weight(1f))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensions.cornerRadius))
                .background(colorResource(R.color.recommendationsBackgroundColor))
        ) {
            Text(
                modifier = Modifier.padding(dimensions.textPadding),
                text = stringResource(R.string.recommendation_text),
                color = colorResource(R.color.oasisInfoTextColor),
                fontSize = dimensions.buttonFontSize,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )

            TvLazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("recommendationList"),
                contentPadding = PaddingValues(dimensions.mediumSpacing),
                horizontalArrangement = Arrangement.spacedBy(rowSpacing),
            ) {
                // Each teaser handles its own keys. A key is acted on only on KeyUp and only by
                // the teaser whose index matches focusedIndex, so one press triggers at most one
                // action.
                itemsIndexed(recommendationState.recommendationsData) { index, item ->
                    TeaserElement(
                        modifier = Modifier
                            .onKeyEvent { keyEvent ->
                                if (keyEvent.type == KeyEventType.KeyUp && focusedIndex == index) {
                                    when (keyEvent.key) {
                                        Key.DirectionLeft -> {
                                            focusManager.moveFocus(FocusDirection.Left)
                                            // The first left or right move sets this flag, which
                                            // makes the effect above send FocusGained.
                                            hasFocusGained = true
                                        }
                                        Key.DirectionRight -> {
                                            focusManager.moveFocus(FocusDirection.Right)
                                            hasFocusGained = true
                                        }
                                        // Enter sends LoadScene, while a click sends Select with
                                        // this item through onClick below.
                                        Key.Enter -> onEvent(RecommendationEvent.LoadScene)
                                    }
                                }
                                // Every key event except Back, Up and Down is reported as consumed,
                                // including KeyDown, so left and right movement happens only
                                // through the explicit moveFocus calls above.
                                keyEvent.key != Key.Back &&
                                    keyEvent.key != Key.DirectionUp &&
                                    keyEvent.key != Key.DirectionDown
                            }
                            .onFocusChanged { focusState ->
                                if (focusState.hasFocus || focusState.isFocused) {
                                    // Records which teaser now holds focus. This drives both the
                                    // key filter above and the focused flag passed to the teaser.
                                    focusedIndex = index
                                }
                            }
                            .padding(
                                end = if (index == recommendationState.recommendationsData.size - 1) {
                                    dotPosition
                                } else {
                                    0.dp
                                }
                            ),
                        teaser = Teaser.fromRecommendation(item),
                        showProgress = recommendationState.isSeriesRecommendations,
                        showOverlay = index == 0 && recommendationState.isSeriesRecommendations,
                        progress = recommendationState.secondsDisplay.toFloat() to
                            recommendationState.maxSeconds.toFloat(),
                        durationMs = 100,
                        focused = focusedIndex == index,
                        onClick = {
                            onEvent(RecommendationEvent.Select(item))
                        }
                    )
                }
            }
        }
    }
}

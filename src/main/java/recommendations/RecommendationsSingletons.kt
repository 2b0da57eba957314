/*
 * Builds fixed sample data and feeds it to RecommendationsContent in four setups: a filled list
 * with slot settings, the same list with arrows, a filled list with only show and recommendations
 * given, and options with only show set, while a fifth setup renders a close icon. Each setup sits
 * in its own nested object, and a matching composable lambda val wraps its call, so callers can
 * pass a ready no-argument @Composable () -> Unit without naming the nested object. The vals live
 * in a Kotlin object, so each lambda is created once and the same instance is returned on every
 * access.
 */
package recommendations

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import de.renmezo.oasisplayer.R
import model.Recommendation
import model.RecommendationOptions

internal object RecommendationsSingletons {

    internal val closeIconLambda: (@Composable () -> Unit) = @Composable {
        CloseIconComposable.renderCloseIcon()
    }

    internal val recommendationsListLambda: (@Composable () -> Unit) = @Composable {
        RecommendationsListComposable.renderRecommendationsList()
    }

    internal val recommendationsListWithArrowsLambda: (@Composable () -> Unit) = @Composable {
        RecommendationsListWithArrowsComposable.renderRecommendationsListWithArrows()
    }

    internal val recommendationsListWithStateLambda: (@Composable () -> Unit) = @Composable {
        RecommendationsListWithStateComposable.renderRecommendationsListWithState()
    }

    internal val emptyRecommendationsLambda: (@Composable () -> Unit) = @Composable {
        EmptyRecommendationsComposable.renderEmptyRecommendations()
    }

    internal object CloseIconComposable {
        @Composable
        fun renderCloseIcon() {
            // Draws the close drawable through painterResource, gives accessibility services the
            // label "Close", and tints it with whatever Color.h() returns.
            Icon(
                painter = painterResource(R.drawable.ic_icons_close),
                contentDescription = "Close",
                tint = Color.h(),
            )
        }
    }

    internal object RecommendationsListComposable {
        @Composable
        fun renderRecommendationsList() {
            // The range 0..10 is inclusive, so this yields 11 items with positions 0 through 10;
            // it % 3 cycles the age index, so item 0 gets 12, item 4 gets 16 (4 % 3 = 1) and item
            // 5 gets 18.
            val recommendations = (0..10).toList().map {
                Recommendation(
                    position = it,
                    title = "Title $it",
                    subtitle = "Subtitle $it",
                    start = 30.0,
                    minimumAge = listOf(12, 16, 18)[it % 3],
                    channel = "Example TV",
                    contentWarning = "violence",
                )
            }
            // Sets skippable and both slot values explicitly as Longs; the state variant leaves
            // these out.
            RecommendationsContent(
                recommendationOptions = RecommendationOptions(
                    show = true,
                    recommendations = recommendations,
                    skippable = true,
                    slotTotal = 10L,
                    slotIndex = 3L,
                ),
            )
        }
    }

    internal object RecommendationsListWithArrowsComposable {
        @Composable
        fun renderRecommendationsListWithArrows() {
            val recommendations = (0..10).toList().map {
                Recommendation(
                    position = it,
                    title = "Title $it",
                    subtitle = "Subtitle $it",
                    start = 30.0,
                    minimumAge = listOf(12, 16, 18)[it % 3],
                    channel = "Example TV",
                    contentWarning = "violence",
                )
            }
            // Uses the same options as renderRecommendationsList plus showArrows = true, so arrows
            // are the only difference between the two.
            RecommendationsContent(
                recommendationOptions = RecommendationOptions(
                    show = true,
                    recommendations = recommendations,
                    skippable = true,
                    slotTotal = 10L,
                    slotIndex = 3L,
                ),
                showArrows = true,
            )
        }
    }

    internal object RecommendationsListWithStateComposable {
        @Composable
        fun renderRecommendationsListWithState() {
            val recommendations = (0..10).toList().map {
                Recommendation(
                    position = it,
                    title = "Title $it",
                    subtitle = "Subtitle $it",
                    start = 30.0,
                    minimumAge = listOf(12, 16, 18)[it % 3],
                    channel = "Example TV",
                    contentWarning = "violence",
                )
            }
            // Only show and recommendations are passed, so skippable and the slot fields take the
            // values declared in RecommendationOptions itself.
            RecommendationsContent(
                recommendationOptions = RecommendationOptions(
                    show = true,
                    recommendations = recommendations,
                ),
            )
        }
    }

    internal object EmptyRecommendationsComposable {
        @Composable
        fun renderEmptyRecommendations() {
            // No recommendations are passed here, so the list is whatever RecommendationOptions
            // declares when none is given, while show is still on.
            RecommendationsContent(
                recommendationOptions = RecommendationOptions(
                    show = true,
                ),
            )
        }
    }
}

/*
 * Holds fixed composable slot lambdas, each forwarding the received TeaserState to a private
 * object's second function. emptyLambda and teaserSlotLambda draw nothing, while
 * initialStateLambda and disabledStateLambda draw a 200 by 200 dp Spacer whose fill depends only
 * on whether the state is INITIAL. Because these are vals on an object, every access returns the
 * same lambda instance.
 */
package teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.TeaserState

/** Pre-allocated `(TeaserState) -> Unit` lambda singletons, the first two used as defaults by [Teaser]. */
internal object TeaserSingletons {

    // Singleton slot lambdas
    val emptyLambda: @Composable (TeaserState) -> Unit = { EmptyTeaserLambda.second(it) }
    val teaserSlotLambda: @Composable (TeaserState) -> Unit = { TeaserSlotLambda.second(it) }
    /**
     * Draws a blue square for INITIAL and a gray one for every other state.
     */
    val initialStateLambda: @Composable (TeaserState) -> Unit = { InitialStateLambda.second(it) }
    val disabledStateLambda: @Composable (TeaserState) -> Unit = { DisabledStateLambda.second(it) }

    private object EmptyTeaserLambda {
        @Composable
        fun second(it: TeaserState) {
            // Empty content - no placeholder needed
        }
    }

    private object TeaserSlotLambda {
        @Composable
        fun second(it: TeaserState) {
            // Empty by default
        }
    }

    private object InitialStateLambda {
        @Composable
        fun second(it: TeaserState) {
            // When Teaser is called with enabled false it passes DISABLED, so this check fails and
            // the square is gray.
            Spacer(modifier = if (it == TeaserState.INITIAL) {
                Modifier
                    .width(200.dp)
                    .height(200.dp)
                    .background(Color.Blue)
            } else {
                Modifier
                    .width(200.dp)
                    .height(200.dp)
                    .background(Color.Gray)
            })
        }
    }

    private object DisabledStateLambda {
        @Composable
        fun second(it: TeaserState) {
            // Uses the same INITIAL test as InitialStateLambda, so any non-INITIAL state, DISABLED
            // included, gets the second fill.
            Spacer(modifier = if (it == TeaserState.INITIAL) {
                Modifier
                    .width(200.dp)
                    .height(200.dp)
                    .background(Color(0xAA0000FF))
            } else {
                Modifier
                    .width(200.dp)
                    .height(200.dp)
                    .background(Color(0xAA00FF00))
            })
        }
    }
}

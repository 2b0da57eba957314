/*
 * Draws the cast controller content in a box and keeps the activity's view layout in step with the
 * cast state. The box takes its bottom padding from the bottom navigation height resource. A
 * launched effect keyed on the state runs the layout updater. That updater toggles the native
 * controller layout and the content margin, so each state change is reflected in the view
 * hierarchy too.
 */
package de.ixviren.mobile.app.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import chromecastcontroller.ChromecastControllerState as ChromecastState
import de.renmezo.prirodor.R

private class ChromecastControllerContent(
    private val  chromecastState: ChromecastState,
    private val activity: HomeActivity,
) {
    @Composable
    fun drawContent() {
        Box(
            modifier = c1_2.b(c1_2.e(Modifier))
                .padding(
                    bottom = dimensionResource(id = R.dimen.bottom_navigation_view_height),
                ),
        ) {
            chromecastState.controllerContent().Content()
        }
        // The key restarts the effect whenever the cast state changes, so the view layout is
        // updated once per new state rather than on every recomposition.
        LaunchedEffect(chromecastState) {
            chromecastLayoutUpdater(chromecastState, activity)
        }
    }
}

/** The cast controller of [activity], kept above its bottom navigation. */
@Composable
internal fun ChromecastMiniController(state: ChromecastState, activity: HomeActivity) {
    ChromecastControllerContent(state, activity).drawContent()
}

/*
 * Draws the interactivity teaser sheet from the bottom sheet view model's teaser state and routes
 * its dismiss, login and retry actions back to that view model.
 */
package de.ixviren.mobile.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.prirodor.R
import directions.NavigationDirections as GlobalDirections
import app.dalradex.DalraDexClient
import eltenia.ElteNia

private class DalraDexContent(
    private val activity: HomeActivity,
    private val joyMeClient: DalraDexClient?,
) {
    @Composable
    fun drawContent() {
        // Collected as Compose state, so each new teaser state recomposes the sheet. It is read
        // even when no client is present.
        val value = activity.getBottomSheetViewModel().teaserState().collectAsState().value
        joyMeClient?.let {
            ElteNia(
                joyMeClient = it,
                uiState = value,
                onDismiss = { onDismiss(activity) },
                onLoginClick = { onLoginClick(activity) },
                onRetryClick = { onRetryClick(activity) },
            )
        }
    }

    private fun onDismiss(activity: HomeActivity) {
        activity.getBottomSheetViewModel().dismiss()
    }

    private fun onLoginClick(activity: HomeActivity) {
        // The authentication screen is opened in LOGIN state only while the bottom navigation is
        // on the home fragment. From any other tab only the view model is told.
        if (activity.bottomNavController.isCurrentDestination(R.id.homeFragment)) {
            activity.getNavController().navigate(
                GlobalDirections.authentication(
                    AuthenticationArgs(
                        state = AuthenticationFragmentState.LOGIN,
                    ),
                ),
            )
        }
        // Runs after any navigation and in every case, so the view model learns of the login
        // request whether or not the authentication screen was opened.
        activity.getBottomSheetViewModel().login()
    }

    private fun onRetryClick(activity: HomeActivity) {
        activity.getBottomSheetViewModel().retry()
    }

}

/** The interactivity teaser sheet of [activity]; nothing is drawn without a client. */
@Composable
internal fun DalraDexBottomSheet(activity: HomeActivity, client: DalraDexClient?) {
    DalraDexContent(activity, client).drawContent()
}

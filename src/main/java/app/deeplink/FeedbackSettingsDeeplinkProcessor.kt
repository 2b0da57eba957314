/*
 * Handles the feedback-settings deeplink on the home graph. Depending on the
 * ENABLE_CUSTOM_FEEDBACK flag, it either opens custom feedback inside the app or opens an external
 * contact link.
 */
package app.deeplink

import android.net.Uri
import app.settings.inject.SettingsFragmentDirections
import de.renmezo.prirodor.R
import app.flags.FeatureFlag
import directions.NavigationDirections as MainNavGraphDirections
import app.ui.util.StringSource
import browser.UriConsumer
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import app.featureflags.FeatureFlags

class FeedbackSettingsDeeplinkProcessor(
    resources: StringSource,
    private val browser: UriConsumer,
    private val featureFlags: FeatureFlags
) : BaseDeeplinkHandler(resources) {

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_home &&
                deeplinkPath.path == RoutePath.FEEDBACK_SETTINGS.path
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        // With the flag on, two requests are returned in order: first the settings destination
        // carrying the original URI, then the custom-feedback action defined on the settings
        // fragment. That action can only run once settings is the current destination.
        if (featureFlags.isEnabled(FeatureFlag.ENABLE_CUSTOM_FEEDBACK)) {
            val deeplinkFeedback = deeplinkPath.uri.toString()
            val fixedDeeplink = MainNavGraphDirections.settings(uri = deeplinkFeedback)
            val openLogic = SettingsFragmentDirections.customFeedback()
            return listOf(fixedDeeplink to null, openLogic to null)
        }
        // With the flag off, the contact link goes to the browser as a side effect, and the empty
        // list means no in-app navigation follows.
        val uri = resources.getString(R.string.account_contact_link)
        browser.accept(Uri.parse(uri))
        return emptyList()
    }

}

/*
 * Routes home-graph links for the plus upsell and the account page. matchesHost accepts any link
 * whose host is "route", or a known-host link with path /plus or /account. buildUriRequests then
 * picks the screen from the path alone, so a route link with any other path yields an empty list.
 */
package app.deeplink

import android.net.Uri
import app.session2.UserManager
import app.ui.util.StringSource
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import directions.NavigationDirections as HomeDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class AccountDeeplinkHandler(
    resources: StringSource,
    private val userSessionManager: UserManager,
) : BaseDeeplinkHandler(resources) {

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_home && (
            "route" == host ||
                uri.matchesRoute(RoutePath.PLUS) ||
                uri.matchesRoute(RoutePath.ACCOUNT)
            )
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        val direction = when (uri.path) {
            RoutePath.PLUS.path -> {
                // Users with a free trial get no request, so the list comes back empty.
                if (!userSessionManager.hasFreeTrial()) buildUpsellRequest() else null
            }
            RoutePath.ACCOUNT.path -> buildAccountRequest()
            else -> null
        }
        // Pairs the direction with null NavOptions; listOfNotNull turns a null direction into an
        // empty list.
        return listOfNotNull(direction?.to(null))
    }

    private fun buildUpsellRequest(): NavDirections {
        return HomeDirections.alsalor(AlsalorEntryPoint.HOME)
    }

    private fun buildAccountRequest(): NavDirections {
        return HomeDirections.settings()
    }
}

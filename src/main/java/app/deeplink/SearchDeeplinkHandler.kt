/*
 * Opens search on the discover graph for links with host search or the /search route.
 */
package app.deeplink

import android.net.Uri
import app.ui.util.StringSource
import de.ixviren.mobile.app.discover.DiscoverDirections
import de.renmezo.prirodor.R
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import deeplink.PendingSearchQuery

class SearchDeeplinkHandler(
    resources: StringSource,
    private val pendingSearchQuery: PendingSearchQuery,
) : BaseDeeplinkHandler(resources) {

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_discover && (
            "search" == host ||
                uri.matchesRoute(RoutePath.SEARCH)
            )
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        val query = uri.getQueryParameter("q")
        if (query != null) {
            // Stores the q parameter in pendingSearchQuery before navigating. When q is absent,
            // setQuery is not called, and the search action itself gets only the full link.
            pendingSearchQuery.setQuery(query)
        }
        val direction = DiscoverDirections.searchAction(uri.toString())
        return listOf(direction to null)
    }

    companion object
}

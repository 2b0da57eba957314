/*
 * Maps collection deeplink paths on the home graph to a single deeplinkProxy request built from
 * the Uri's id query parameter, or to no request when that parameter is missing.
 */
package app.deeplink

import de.renmezo.pluggable.core.navigation.CollectionDeeplink
import de.renmezo.prirodor.R
import directions.NavigationDirections as NavActions
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class CollectionDeeplinkHandler(
    resource: StringSource
) : BaseDeeplinkHandler(resource) {

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        // The same gate as compilation paths, but for type COLLECTION: the home graph and three
        // path segments.
        return graphId == R.id.bottom_nav_menu_home &&
            DeeplinkType.COLLECTION == deeplinkPath.type &&
            hasThreeSegments(deeplinkPath.path)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        // A present id, even an empty one, gives one request with null NavOptions; only an absent
        // parameter gives emptyList.
        return deeplinkPath.uri.getQueryParameter("id")?.let { id ->
            listOf(
                NavActions.deeplinkProxy(CollectionDeeplink(id)) to null
            )
        } ?: emptyList()
    }

    companion object
}

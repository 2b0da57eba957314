/*
 * Sends home-graph links parsed as the CHANNELS type to the brand grid, passing the parsed path
 * and the full link with no title and no NavOptions.
 */
package app.deeplink

import app.ui.util.StringSource
import de.renmezo.prirodor.R
import directions.NavigationDirections as HomeDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class ChannelsDeeplinkHandler(resources: StringSource) : BaseDeeplinkHandler(resources) {

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        // hasThreeSegments splits on "/", so "/a/b" gives ["", "a", "b"] and passes, while "/a"
        // fails.
        return graphId == R.id.bottom_nav_menu_home
            && DeeplinkType.CHANNELS == deeplinkPath.type
            && hasThreeSegments(deeplinkPath.path)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int,
    ): List<Pair<NavDirections, NavOptions?>> {
        val direction = HomeDirections.brandGrid(
            path = deeplinkPath.path,
            title = null,
            uri = deeplinkPath.uri.toString()
        )
        return listOf(direction to null)
    }
}

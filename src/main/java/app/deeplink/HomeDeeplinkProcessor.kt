/*
 * Accepts HOME-type deeplink paths on the home graph but builds no navigation request, so a match
 * here produces no navigation at all.
 */
package app.deeplink

import de.renmezo.prirodor.R
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class HomeDeeplinkProcessor(
    resources: StringSource
) : BaseDeeplinkHandler(resources) {

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_home &&
            DeeplinkType.HOME == deeplinkPath.type
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> = emptyList()
}

/*
 * Handles app-scheme links on the "page" host by switching to the home tab and recording the
 * link's path parameter in the shared PendingPathStore. It overrides matches and createRequests
 * directly, so the host and path matching hooks used by the other handlers do not apply here.
 */
package app.deeplink

import android.net.Uri
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.renmezo.prirodor.R
import app.navigation5.PendingPathStore
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class HomeTabsDeeplinkProcessor(
    resources: StringSource,
    private val bottomNavController: BottomNavController,
    private val homePathSelector: PendingPathStore
) : BaseDeeplinkHandler(resources) {

    private fun isPageHost(uri: Uri) = uri.host == "page"

    private fun hasAppScheme(uri: Uri) =
        uri.scheme == resources.getString(R.string.deeplink_scheme_joyn)

    override fun matches(uri: Uri, graphId: Int): Boolean {
        if (!hasAppScheme(uri)) return false
        return when {
            isPageHost(uri) -> {
                // Matches only when the path parameter is already present in the store; a missing
                // parameter gives false.
                uri.getQueryParameter("path")?.let { path ->
                    homePathSelector.contains(path)
                } ?: false
            }
            else -> false
        }
    }

    override fun createRequests(
        uri: Uri,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        val path = uri.getQueryParameter("path") ?: return emptyList()
        // Selects the home tab before storing the path. The empty result means all effects happen
        // through these two calls, with no navigation request.
        bottomNavController.selectMenu(BottomNavMenu.HOME, true)
        homePathSelector.add(path = path)
        return emptyList()
    }

}

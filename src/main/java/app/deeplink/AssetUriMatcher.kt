/*
 * Checks whether a link names an asset whose id starts with a given prefix; the movie and series
 * handlers rely on it.
 */
package app.deeplink

import android.net.Uri
import de.renmezo.prirodor.R

/**
 * Helper class that matches deeplink URIs backed by an asset id.
 */
class AssetUriMatcher {

    fun matchesAssetUri(uri: Uri, assetPrefix: String, graphId: Int): Boolean {
        val isRouteAsset = uri.matchesRoute(RoutePath.ASSET)
        val isHostAsset = "asset" == uri.host
        if (isRouteAsset || isHostAsset) {
            // A blank id counts as missing.
            val assetId = uri.getQueryParameter("id")?.takeIf { it.isNotBlank() }
            // Example: id=b_42 on the home graph matches prefix b_ but not d_.
            if (assetId != null
                && graphId == R.id.bottom_nav_menu_home
                && assetId.startsWith(assetPrefix)
            ) {
                return true
            }
        }
        return false
    }

    companion object
}

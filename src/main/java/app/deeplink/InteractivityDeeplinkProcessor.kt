/*
 * Opens the interactivity container from deeplinks when either the mobile or the tablet
 * interactivity flag is on. A URI matches when its path query parameter is itself a URI carrying
 * productId, and buildUriRequests passes that id to the container. A DeeplinkPath of INTERACTIVITY
 * type on the home graph opens the container with no product.
 */
package app.deeplink

import android.net.Uri
import de.renmezo.prirodor.R
import app.flags.FeatureFlag
import directions.NavigationDirections as MainNavGraphDirections
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import app.featureflags.FeatureFlags

class InteractivityDeeplinkProcessor(
    resources: StringSource,
    private val featureFlags: FeatureFlags
) : BaseDeeplinkHandler(resources) {
    /**
     * Evaluated once per instance on first use, so flag changes made afterwards are never picked
     * up.
     */
    private val isEnabled by lazy {
        featureFlags.isEnabled(FeatureFlag.ENABLE_INTERACTIVITY_MOBILES) ||
                featureFlags.isEnabled(FeatureFlag.ENABLE_INTERACTIVITY_TABLETS)
    }

    /**
     * Neither host nor graphId is checked. Example: a path parameter of /shop?productId=42 parses
     * to a URI whose productId is "42", so the URI matches; /shop alone does not.
     */
    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        if (!isEnabled) return false
        val path = uri.getQueryParameter("path")
        return when {
            !path.isNullOrBlank() -> {
                val maybePath = Uri.parse(path)
                maybePath.getQueryParameter("productId") != null
            }

            else -> false
        }
    }

    override fun matchesPath(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): Boolean {
        if (!isEnabled) return false
        return graphId == R.id.bottom_nav_menu_home &&
            DeeplinkType.INTERACTIVITY == deeplinkPath.type
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        return buildProductPairs(uri)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        return listOf(MainNavGraphDirections.dalraDexContainer(productInteractivityId = null) to null)
    }

    private fun buildProductPairs(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        val queryParam = uri.getQueryParameter("path")
        // Throws IllegalArgumentException for a missing or blank path; matchesHost already rejects
        // such URIs.
        require(!queryParam.isNullOrBlank()) {
            "URI 'path' param must not be null or blank."
        }

        // Null when the nested path has no productId, in which case the container opens without a
        // product.
        val maybePath = Uri.parse(queryParam).getQueryParameter("productId")
        return listOf(MainNavGraphDirections.dalraDexContainer(productInteractivityId = maybePath) to null)
    }

    companion object
}

/*
 * Handles deeplinks that open a web page through the settings screens. A URI is accepted only on
 * the home tab graph, when the host is web or the URI matches the WEB route, and only if a
 * non-blank href query parameter is present. The requests it builds open the session screen with
 * forward animation, then settings, then the webpage screen with the href and the full deeplink
 * string as referer.
 */
package app.deeplink

import android.net.Uri
import de.ixviren.mobile.app.myaccount.settings.SettingsDirections
import de.renmezo.prirodor.R
import java.io.UnsupportedEncodingException
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import navigation3.AnimatedNavOptions
import session.SessionDirections
import app.settings.inject.SettingsFragmentDirections
import app.ui.util.StringSource

class WebDeeplinkProcessor(
    resources: StringSource,
) : BaseDeeplinkHandler(
    resources,
) {

    override fun matchesHost(
        uri: Uri,
        host: String,
        graphId: Int,
    ): Boolean {
        return graphId == R.id.bottom_nav_menu_home &&
            (host == "web" || uri.matchesRoute(RoutePath.WEB)) &&
            !uri.getQueryParameter("href").isNullOrBlank()
    }

    @Throws(UnsupportedEncodingException::class)
    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        // A missing href throws IllegalArgumentException directly and a blank one through require,
        // with the same message.
        val href = uri.getQueryParameter("href") ?: throw IllegalArgumentException("URI URL parameter must not be null or blank.")
        require(href.isNotBlank()) { "URI URL parameter must not be null or blank." }
        val hrefSource = href
        val referer = uri.toString()

        return listOf(
            getDefaultSession() to AnimatedNavOptions.forwardOptions,
            SettingsFragmentDirections.settings() to null,
            SettingsDirections.actionsWebpageFragment(hrefSource, referer) to null,
        )
    }

    private fun getDefaultSession(): NavDirections = SessionDirections.session()

    companion object
}

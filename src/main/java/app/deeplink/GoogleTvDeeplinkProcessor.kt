/*
 * Turns Google TV links on the DOMAIN_ADJ host into in-app play or asset navigation. matchesHost
 * accepts only home-graph URIs on that host that carry a non-blank adj_deep_link parameter.
 * buildUriRequests then reads that nested link and wraps it in a deeplink proxy whose key type
 * reflects the content kind.
 */
package app.deeplink

import android.net.Uri
import de.renmezo.pluggable.core.navigation.AssetDeeplink
import de.renmezo.pluggable.core.navigation.PlayDeeplink
import de.renmezo.prirodor.R
import app.logging.Logger
import app.logging.untaggedDelegate
import directions.NavigationDirections as MainNavGraphDirections
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

/**
 * This class process the URIs from GoogleTV deeplinks
 */
class GoogleTvDeeplinkProcessor(
    resources: StringSource
) : BaseDeeplinkHandler(resources) {

    private val logger: Logger by untaggedDelegate()

    override fun matchesHost(
        uri: Uri,
        host: String,
        graphId: Int
    ): Boolean {
        return graphId == R.id.bottom_nav_menu_home &&
                host == DOMAIN_ADJ &&
                !uri.getQueryParameter(KEY_ADJ_DEEP_LINK).isNullOrBlank()
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        // Throws IllegalArgumentException if the parameter is absent; matchesHost filters out such
        // URIs, so this expects matching to have passed first.
        val adjDeeplink = requireNotNull(uri.getQueryParameter(KEY_ADJ_DEEP_LINK))

        // Both checks are plain substring tests on the nested link, and PLAY is tested first. A
        // link containing both routes therefore opens the player, while a link containing neither
        // yields no request.
        return when {
            adjDeeplink.contains(DeeplinkType.PLAY.route) -> {
                logger.logWarning { "Processing a PLAY Google TV deeplink, uri: $uri" }

                listOf(
                    MainNavGraphDirections.deeplinkProxy(
                        key = PlayDeeplink(uri = Uri.parse(adjDeeplink))
                    ) to null
                )
            }
            adjDeeplink.contains(DeeplinkType.ASSET.route) -> {
                logger.logWarning { "Processing an ASSET Google TV deeplink, uri: $uri" }

                listOf(
                    MainNavGraphDirections.deeplinkProxy(
                        key = AssetDeeplink(uri = Uri.parse(adjDeeplink))
                    ) to null
                )
            }
            else -> emptyList()
        }
    }

    private companion object {
        private const val DOMAIN_ADJ = "m7ee.adj.st"
        private const val KEY_ADJ_DEEP_LINK = "adj_deep_link"
    }
}

/*
 * Routes home-graph deeplinks whose path starts with the PELVETEC route to an overview or a
 * details screen. matchesPath checks the graph and the prefix. buildPathRequests first logs the
 * UTM query parameters, then picks the destination and returns one request without NavOptions.
 */
package app.deeplink

import android.net.Uri
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.util.StringSource
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.prirodor.R
import logging.Logger
import directions.NavigationDirections as HomeDirections

/**
 * Opens the sellelio screen.
 */
class PelvetecDeeplinkHandler(
    resources: StringSource,
) : BaseDeeplinkHandler(resources) {

    companion object

    private fun pelvetecRoute(): NavDirections = HomeDirections.pelvetecOverview()

    private fun logUtmParams(uri: Uri) {
        val utmContent = uri.getQueryParameter("utm_content")
        val utmTerm = uri.getQueryParameter("utm_term")
        val utmCampaign = uri.getQueryParameter("utm_campaign")
        // A missing parameter shows up as null in the message.
        Logger.log("Pelvetec UTM Params :: utmContent: $utmContent, utmTerm: $utmTerm, utmCampaign: $utmCampaign")
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean =
        graphId == R.id.bottom_nav_menu_home &&
            deeplinkPath.path.startsWith(RoutePath.PELVETEC.path)

    override fun buildPathRequests(deeplinkPath: DeeplinkPath, graphId: Int): List<Pair<NavDirections, NavOptions?>> {
        // Logging runs before the path is tested, so it also happens when the else branch returns
        // nothing.
        logUtmParams(deeplinkPath.uri)
        return when {
            // An exact match opens the overview. Longer paths under the prefix open details with
            // an empty id, and the path goes in path.
            deeplinkPath.path == RoutePath.PELVETEC.path -> {
                listOf(pelvetecRoute() to null)
            }
            // Since matchesPath already requires this prefix, the else branch is only reached when
            // buildPathRequests is called without that check.
            deeplinkPath.path.startsWith(RoutePath.PELVETEC.path) -> {
                listOf(
                    HomeDirections.pelvetecDetails(
                        ChannelCover(
                            id = "",
                            contentType = ContentType.CHANNEL,
                            path = deeplinkPath.path,
                        ),
                    ) to null,
                )
            }
            else -> emptyList()
        }
    }
}

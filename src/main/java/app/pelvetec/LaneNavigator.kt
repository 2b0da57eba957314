/*
 * Turns navigation events into fragment navigation. Opening a landing page goes either to the
 * editorial page or to the legacy landing page, chosen by a feature flag. Opening a detail page
 * goes to details with a channel cover. Every request passes through one guard. The guard
 * navigates only when the current back stack entry is at least resumed; otherwise it logs a
 * warning and drops the request.
 */
package app.pelvetec

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import app.error2.ScreenName
import app.features.FeatureFlag
import app.features.FeatureFlags
import app.logging.Logger
import app.logging.untaggedDelegate
import navigation2.NavigationDirections
import navigation2.NavigationEvent
import navigation2.NavigationListener

class LaneNavigator(
    private val fragment: Fragment,
    private val featureFlags: FeatureFlags,
) : NavigationListener {

    private val logger: Logger by untaggedDelegate()

    /**
     * When there is no current back stack entry, nothing happens: there is no navigation and no
     * log.
     */
    private fun navigate(navDirection: NavDirections) {
        fragment.findNavController().apply {
            val backStackEntry = currentBackStackEntry
            if (backStackEntry != null) {
                // Requests made while the current destination is below RESUMED are dropped rather
                // than queued, so a later event has to trigger navigation again.
                if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    navigate(navDirection)
                } else {
                    // The action id is resolved to its resource name only to make the warning
                    // readable.
                    val resourceName = fragment.resources.getResourceName(navDirection.actionId)
                    val lifeCycleState = backStackEntry.lifecycle.currentState.name
                    logger.warning { "Skipping navigation to $resourceName due to lifecycle state: $lifeCycleState" }
                }
            }
        }
    }

    /**
     * Both event kinds end in the guarded navigate, so each is subject to the same lifecycle
     * check.
     */
    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OpenLandingPage -> {
                // The flag chooses the editorial page over the legacy landing page. Both get the
                // event's path and title.
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    // The same screen name value fills both the screen name and the error cluster
                    // fields.
                    navigate(
                        NavigationDirections.editorialPage(
                            EditorialPageArgs(
                                path = event.path,
                                screenName = ScreenName.pelvetec.value,
                                errorClusterValue = ScreenName.pelvetec.value,
                                title = event.title
                            )
                        )
                    )
                } else {
                    navigate(
                        NavigationDirections.pelvetecLanding(
                            path = event.path,
                            title = event.title
                        )
                    )
                }
            }

            is NavigationEvent.OpenDetailPage -> {
                // The event path becomes the cover's path, next to the channel id.
                navigate(
                    NavigationDirections.pelvetecDetails(
                        cover = ChannelCover(
                            id = event.channelId,
                            contentType = ContentType.CHANNEL,
                            path = event.path
                        )
                    )
                )
            }
        }
    }
}

/*
 * Closed set of actions the discovery page can emit; being sealed, any exhaustive when over it
 * must handle each new case.
 */
package de.ixviren.mobile.live.discovery.page

import cast.request.ChannelPlaybackContent
import de.ixviren.mobile.channels.Reminder

sealed interface DiscoveryAction {

    /**
     * Data class equality compares the reminder lists element by element.
     */
    data class ProcessReminders(val reminders: List<Reminder>) : DiscoveryAction

    data class StartPlayback(val content: ChannelPlaybackContent) : DiscoveryAction

    data object TransitionToLiveTV : DiscoveryAction

    data object OpenLiveTV : DiscoveryAction

    data object OpenFeatureFlags : DiscoveryAction

    data object OpenLogin : DiscoveryAction
}

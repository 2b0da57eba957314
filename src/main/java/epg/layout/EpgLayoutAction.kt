package epg.layout

import cast.request.ChannelPlaybackContent
import de.ixviren.mobile.channels.Reminder

/**
 * User actions to be processed by a epg layout.
 */
sealed interface EpgLayoutAction {
    /**
     * Action signals dismiss of layout.
     *
     * @property selectedContent Selected content of a channel click during layout shown.
     */
    data class Dismiss(
        val selectedContent: ChannelPlaybackContent?,
    ) : EpgLayoutAction

    /**
     * Process a reminder.
     */
    data class ProcessReminder(
        val reminder: Reminder,
    ) : EpgLayoutAction
}

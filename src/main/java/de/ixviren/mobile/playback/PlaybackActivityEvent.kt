package de.ixviren.mobile.playback

import android.app.PictureInPictureParams
import de.ixviren.mobile.channels.Reminder

/**
 * An event the playback screen sends to its activity (PlaybackActivity.onEvent): close, the
 * picture-in-picture requests, a link to open or a programme reminder to schedule.
 */
sealed interface PlaybackActivityEvent {

    data object Close : PlaybackActivityEvent

    data class EnterPip(val params: PictureInPictureParams.Builder) : PlaybackActivityEvent

    data class SetParams(val params: PictureInPictureParams.Builder) : PlaybackActivityEvent

    data object ReturnToApp : PlaybackActivityEvent

    data class OpenUri(val value: String) : PlaybackActivityEvent

    data class ReminderAction(val value: Reminder) : PlaybackActivityEvent
}

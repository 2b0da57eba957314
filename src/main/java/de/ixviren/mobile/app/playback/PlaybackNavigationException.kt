package de.ixviren.mobile.app.playback

import app.nonfatal.ReportExceptions
import de.ixviren.mobile.playback.PlaybackNavigationDestination

/**
 * Sent as an important report; the message embeds the destination's string form.
 */
class PlaybackNavigationException(
    destination: PlaybackNavigationDestination,
    cause: Throwable
) : ReportExceptions.ImportantReport(
    message = "Error while navigating to [$destination]!",
    cause = cause
)

/*
 * Wraps a failed playback navigation as an important non-fatal report whose message names the
 * destination and keeps the cause.
 */
package de.ixviren.mobile.app.playback

import app.nonfatal.NonFatalReport
import de.ixviren.mobile.playback.PlaybackNavigationDestination

class PlaybackNavigationException(
    destination: PlaybackNavigationDestination,
    cause: Throwable
) : NonFatalReport.ImportantReport(
    message = "Error while navigating to [$destination]!",
    cause = cause
)

package failures

import app.nonfatal.NonFatalReport

/**
 * Reported when a loaded asset comes without its watch-next button data; the screen still shows it.
 */
class WatchNextFailure(assetId: String, type: String, title: String) :
    NonFatalReport.MinorReport("$type [$assetId] '$title' has no watch next")

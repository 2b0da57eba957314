package assistant

import logging.Logger

/** Logs what the watch assistant lane shows: the link it opens, and whether it is on screen. */
object WatchAssistantLogger {
    private const val TAG = "WatchAssistant"

    fun logLink(url: String?) {
        Logger.tag(TAG).info("lane link: %s", url)
    }

    fun setPaused(paused: Boolean) {
        Logger.tag(TAG).info(if (paused) "lane paused" else "lane resumed")
    }
}

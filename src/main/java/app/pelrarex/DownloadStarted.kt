package app.pelrarex

/**
 * Sent by the web bridge when an image download is enqueued.
 */
data object DownloadStarted : WebAppEvent

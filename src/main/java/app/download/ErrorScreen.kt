package app.download

/**
 * Error screen that can be displayed to the user as composable content.
 *
 * Instances are created via DownloadErrorHandler.createScreen().
 */
interface ErrorScreen : de.ixviren.foundation.ui.ComposableContent

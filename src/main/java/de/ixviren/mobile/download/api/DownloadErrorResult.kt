package de.ixviren.mobile.download.api

import app.download.DownloadError
import de.ixviren.foundation.result.JoynError

/**
 * Wraps a DownloadError as the JoynError cause of a failed download result.
 */
data class DownloadErrorResult(override val cause: DownloadError) : JoynError

/*
 * Wraps a message and cause as a minor non-fatal report.
 */
package channel.data

import app.nonfatal.NonFatalReport

internal class ChannelFetchError(message: String, cause: Throwable) : NonFatalReport.MinorReport(message, cause)

/*
 * Defines a non-fatal report raised when loading channels fails.
 */
package epg

import de.ixviren.foundation.result.JoynError
import app.nonfatal.NonFatalReport

/**
 * Passes on only the cause of the given JoynError, not the error itself.
 */
class ChannelLoadException(message: String?, error: JoynError) :
    NonFatalReport.ImportantReport(message, error.cause)

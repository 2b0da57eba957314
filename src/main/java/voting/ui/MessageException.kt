package voting.ui

import app.nonfatal.NonFatalReport

/**
 * Carries only a message.
 */
internal class MessageException(message: String) : NonFatalReport.ImportantReport(message)

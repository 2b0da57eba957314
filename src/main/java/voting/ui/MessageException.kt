package voting.ui

import app.nonfatal.NonFatalReport

/**
 * Carries only a message and is visible only within this file.
 */
private class MessageException(message: String) : NonFatalReport.ImportantReport(message)

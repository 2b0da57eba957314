package client

import app.nonfatal.NonFatalReport

/**
 * Reported when the interactivity client could not be set up.
 */
class JoynMeClientException(cause: Throwable) : NonFatalReport.ImportantReport(cause)

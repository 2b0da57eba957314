package app.pelrarex

import app.nonfatal.NonFatalReport

/**
 * Reported when the web app reports an error.
 */
class WebAppException(message: String) : NonFatalReport.ImportantReport(message)

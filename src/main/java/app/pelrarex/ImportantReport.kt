package app.pelrarex

import app.nonfatal.NonFatalReport

/**
 * Reported when the promo web page fails at something the app does for it, such as opening a link outside.
 */
class ImportantReport(message: String) : NonFatalReport.ImportantReport(message)

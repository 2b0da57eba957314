/*
 * Non-fatal report type that carries a navigation failure message and its optional cause.
 */
package app.navigation2

import app.nonfatal.NonFatalReport

class NavigationException(message: String, cause: Throwable?) : NonFatalReport.ImportantReport(message, cause)

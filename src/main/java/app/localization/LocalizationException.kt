/*
 * Important non-fatal report that wraps a localization load error.
 */
package app.localization

import app.nonfatal.NonFatalReport

class LocalizationException(cause: Throwable) :
    NonFatalReport.ImportantReport(cause)

package app.pelvetec

import app.nonfatal.NonFatalReport

/** Non-fatal report for a missing Pelvetec Landing Page path. **/
internal class MissingPathException(message: String) : NonFatalReport.ImportantReport(message)

package app.lanes

import app.nonfatal.NonFatalReport

/** An important non-fatal report that carries only a message (e.g. a lane no view is registered for). */
class ImportantReportMessage(message: String) : NonFatalReport.ImportantReport(message)

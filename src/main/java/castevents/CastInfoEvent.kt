package castevents

import app.nonfatal.NonFatalReport

/** A cast event worth recording in the non-fatal reports, named by [message]. */
class CastInfoEvent(message: String) : NonFatalReport.MinorReport(message, null)

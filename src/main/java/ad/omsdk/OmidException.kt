/*
 * Private exception carrying a message and cause as an ImportantReport.
 */
package ad.omsdk

import app.nonfatal.NonFatalReport

private class OmidException(message: String, cause: Throwable?) : NonFatalReport.ImportantReport(message, cause)

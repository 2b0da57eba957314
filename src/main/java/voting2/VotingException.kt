/*
 * An important non-fatal report carrying a message, used for voting-flow anomalies.
 */
package voting2

import app.nonfatal.NonFatalReport

internal class VotingException(message: String) : NonFatalReport.ImportantReport(message)

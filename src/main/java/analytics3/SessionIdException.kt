/*
 * Wraps a failed session ID lookup as an important non-fatal report, keeping its cause.
 */
package analytics3

import app.nonfatal.NonFatalReport

class SessionIdException(cause: Throwable) :
    NonFatalReport.ImportantReport("Failed to obtain the Firebase session ID from the FirebaseAnalytics", cause)

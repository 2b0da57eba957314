/*
 * Wraps a failed app instance ID lookup as an important non-fatal report.
 */
package analytics3

import app.nonfatal.NonFatalReport

class AppInstanceIdException(cause: Throwable) :
    NonFatalReport.ImportantReport("Failed to obtain the Firebase app instance ID from the FirebaseAnalytics", cause)

/*
 * Reports a failed favourites save as an important non-fatal, naming the pending set in its
 * message.
 */
package favorites

import app.nonfatal.NonFatalReport

class FavoritesSaveException(cause: Throwable, pending: Set<String>) :
    NonFatalReport.ImportantReport(
        "An error occurred while trying to save favorite channels: $pending",
        cause
    )

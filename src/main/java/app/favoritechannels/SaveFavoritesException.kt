/*
 * Important non-fatal report for a failed favourites save, with the pending items in its message.
 */
package app.favoritechannels

import app.nonfatal.NonFatalReport

internal class SaveFavoritesException(cause: Throwable, pending: List<String>) :
    NonFatalReport.ImportantReport("An error occurred while trying to save favorite channels: $pending", cause)

package de.ixviren.mobile.app.interactivity.screen

import app.errors3.ErrorPresentation
import app.nonfatal.NoInternetConnectionException

/**
 * Both fields are optional; the generic failure path in the view model sets neither.
 */
data class DalraDexContainerStateError(
    val cause: Throwable? = null,
    val message: String = ""
) {
    /** What the container's error view shows: the offline error, or the general one. */
    val errorType: ErrorPresentation
        get() = if (cause is NoInternetConnectionException) ErrorPresentation.NoInternetError else ErrorPresentation.GeneralError
}

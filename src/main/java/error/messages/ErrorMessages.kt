/*
 * Maps any throwable to a short label: "network error" for NoInternetConnectionException and its
 * subclasses, and "undefined error" for everything else.
 */
package error.messages

import app.nonfatal.NoInternetConnectionException

fun Throwable.errorMessage(): String = if (this is NoInternetConnectionException) {
    "network error"
} else {
    "undefined error"
}

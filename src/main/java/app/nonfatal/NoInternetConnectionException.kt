/*
 * Exception for a missing connection; both network checks treat it as ignorable.
 */
package app.nonfatal

data class NoInternetConnectionException(
    override val message: String = "There is no internet connection"
) : Exception()

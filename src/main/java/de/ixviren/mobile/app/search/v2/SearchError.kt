/*
 * A search failure is either a generic app error or missing internet access.
 */
package de.ixviren.mobile.app.search.v2

sealed interface SearchError {

    data class GenericAppError(
        override val message: String,
    ) : Throwable(), SearchError

    data class NoInternetAccessError(
        override val message: String? = "",
    ) : Throwable(), SearchError
}

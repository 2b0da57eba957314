/*
 * Holds key/value details about an error plus an optional main throwable.
 */
package app.nonfatal

data class ErrorDetail(val details: Map<String, String>, val majorError: Throwable? = null)

/*
 * Exception signalling that mobile data is off, with a default message; fromThrowable maps it to
 * MobileDataError.
 */
package app.errors3

data class MobileDataNotActivatedException(override val message: String = "Mobile data is not activated") : Exception()

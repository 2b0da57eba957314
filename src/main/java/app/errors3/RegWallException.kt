/*
 * Exception with a required non-null message; fromThrowable has no branch for it, so it falls
 * through to the general error.
 */
package app.errors3

data class RegWallException(override val message: String) : Exception()

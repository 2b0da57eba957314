package app.auth

/**
 * Throwable that wraps the given cause.
 */
private class WrappedCause(override val cause: Throwable) : Throwable(cause)

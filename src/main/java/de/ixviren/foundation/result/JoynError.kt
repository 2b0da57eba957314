/*
 * Common error contract that requires a Throwable cause, with nested general-purpose cases.
 */
package de.ixviren.foundation.result

interface JoynError {
    val cause: Throwable

    data class EmptyContent(override val cause: Throwable) : JoynError
    data class MappingError(override val cause: Throwable) : JoynError
    data class NoInternet(override val cause: Throwable) : JoynError
    /**
     * PublishedApi lets public inline functions in this module call the internal constructor.
     */
    data class RunCatchingError @PublishedApi internal constructor(override val cause: Throwable) :
        JoynError
}

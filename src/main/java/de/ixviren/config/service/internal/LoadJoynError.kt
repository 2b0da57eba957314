/*
 * Error value for non-HTTP config load failures, carrying the original exception.
 */
package de.ixviren.config.service.internal

import de.ixviren.foundation.result.JoynError

internal class LoadJoynError(cause: Exception) : JoynError {
    override val cause: Throwable = cause
}

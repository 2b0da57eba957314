/*
 * Wraps a caught Throwable as a JoynError, exposing it through cause.
 */
package de.ixviren.domain.legal

import de.ixviren.foundation.result.JoynError

internal class FileReadError(override val cause: Throwable) : JoynError

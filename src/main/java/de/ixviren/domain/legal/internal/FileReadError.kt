/*
 * Internal JoynError that wraps only the Throwable given as its cause.
 */
package de.ixviren.domain.legal.internal

import de.ixviren.foundation.result.JoynError

internal class FileReadError(
    override val cause: Throwable,
) : JoynError

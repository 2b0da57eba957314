/*
 * Error for a missing user, carrying the underlying throwable as its cause.
 */
package de.ixviren.domain.user

import de.ixviren.foundation.result.JoynError

class UserNotFoundError(override val cause: Throwable) : JoynError

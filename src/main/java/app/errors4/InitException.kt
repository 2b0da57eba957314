/*
 * Throwable that carries an InitErrorType along with its optional message and cause.
 */
package app.errors4

import de.ixviren.player.core.models.InitErrorType

internal class InitException(
    cause: Throwable?,
    message: String?,
    private val errorType: InitErrorType
) : Throwable(message = message, cause = cause)

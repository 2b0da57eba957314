package blockpage

import app.error2.ErrorEvent
import app.page.NavigationAction

/**
 * A block asks for [errorEvent] to be tracked.
 */
data class ErrorAction(val errorEvent: ErrorEvent) : NavigationAction

package de.ixviren.mobile.authentication

import app.auth.flow.FlowResult

/**
 * What the authentication screen tells its fragment: the flow ended, successfully or dismissed.
 */
sealed interface AuthenticationEvent {
    data class Completed(val result: FlowResult) : AuthenticationEvent
}

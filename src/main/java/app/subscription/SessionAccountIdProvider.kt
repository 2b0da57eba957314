/*
 * Exposes the account id of the registered session, or null when there is no registered state.
 */
package app.subscription

import app.session2.Identifiable
import app.session2.UserSessionManager

class SessionAccountIdProvider(
    private val userSessionManager: UserSessionManager,
) : Identifiable {

    override val id: String? get() {
        return userSessionManager.registeredState?.accountId
    }
}

/*
 * Two singleton events, each asking to open an account-related screen.
 */
package app.navigation5

sealed interface AccountEvent {
    data object OpenAccount : AccountEvent
    data object OpenFeatureFlags : AccountEvent
}

/*
 * Declares a StateFlow that always holds one of three app states.
 */
package app.foreground

import kotlinx.coroutines.flow.StateFlow

interface AppStateSource {
    enum class AppState {
        UNKNOWN,
        FOREGROUND,
        BACKGROUND,
    }

    val state: StateFlow<AppState>
}

/*
 * Immutable holder of the player's screen mode, Default unless given. withScreenMode returns a
 * copy, and states with equal modes compare equal.
 */
package app.orientation2

data class WindowState(val screenMode: ScreenMode = ScreenMode.Default) {

    fun getCurrentScreenMode(): ScreenMode = screenMode

    fun withScreenMode(fullscreenMode: ScreenMode): WindowState {
        return copy(screenMode = fullscreenMode)
    }

    sealed class ScreenMode {

        data object Default: ScreenMode()
        data object FullScreenMode: ScreenMode()

    }
}

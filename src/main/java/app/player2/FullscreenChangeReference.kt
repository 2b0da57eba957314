/*
 * Function object that forwards each screen-mode change to the listener's onFullscreenChanged,
 * usable as a (WindowState.ScreenMode) -> Unit callback.
 */
package app.player2

import app.orientation2.WindowState

private class FullscreenChangeReference(private val receiver: PlayerListener) :
    Function1<WindowState.ScreenMode, Unit> {
    override fun invoke(screenMode: WindowState.ScreenMode) = receiver.onFullscreenChanged(screenMode)
}

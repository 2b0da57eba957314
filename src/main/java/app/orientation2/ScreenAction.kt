/*
 * Actions fed to ScreenModeViewModel: a fullscreen toggle carrying its orientation controller, and
 * screen-created events for landscape and portrait.
 */
package app.orientation2

import orientation.OrientationController

sealed class ScreenAction {

    data class TogglePlayerFullscreen(val orientation: OrientationController): ScreenAction()
    data object ScreenCreatedInLandscape: ScreenAction()
    data object ScreenCreatedInPortrait: ScreenAction()

}

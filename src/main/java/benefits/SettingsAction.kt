/*
 * A closed set of settings actions, holding only the screen-displayed action.
 */
package benefits

sealed interface SettingsAction {
    data object ScreenDisplayed: SettingsAction
}

/*
 * Forwards settings navigation events to the navigator; NavigateBack is passed on as a canNavigate
 * call.
 */
package account.navigation

import app.settings.inject.SettingsNavEvent
import app.settings.inject.SettingsNavEventListener
import navigation3.Navigator

class NavigationEventHandler(
    private val navigatorDelegate: Navigator
) : SettingsNavEventListener {
    override fun onEvent(event: SettingsNavEvent) {
        when (event) {
            SettingsNavEvent.NavigateBack -> navigatorDelegate.canNavigate()
        }
    }
}

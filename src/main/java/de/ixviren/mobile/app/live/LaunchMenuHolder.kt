package de.ixviren.mobile.app.live

import de.ixviren.mobile.app.navigation.BottomNavMenu

class LaunchMenuHolder {
    var selectedMenu: BottomNavMenu? = null
        private set

    /**
     * Matches the exact enum name; an unknown string or null clears the selection to null.
     */
    fun selectMenu(launchMenu: String?) {
        selectedMenu = BottomNavMenu.entries.firstOrNull { it.name == launchMenu }
    }
}

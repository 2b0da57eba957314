/*
 * Lists the bottom navigation entries. Each entry holds a lambda that returns its menu item
 * resource id when invoked.
 */
package de.ixviren.mobile.app.navigation

import androidx.annotation.Keep
import de.renmezo.prirodor.R

@Keep
enum class BottomNavMenu(val menuId: () -> Int) {
    HOME({ R.id.bottom_nav_menu_home }),
    PELVETEC({ R.id.bottom_nav_menu_pelvetec }),
    LIVE({ R.id.bottom_nav_menu_live }),
    DISCOVER({ R.id.bottom_nav_menu_discover }),
    PLUS({ R.id.bottom_nav_menu_plus }),
}

/*
 * Draws the logo drawable as an icon: the caller's modifier gets toolbarItem with the TOOLBAR_ICON
 * type before it is handed to Icon, and a fixed content description labels it.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import de.ixviren.foundation.ui.toolbarItem
import de.ixviren.mobile.ui.R

data object AppLogo : ComposableItem {
    @Composable
    override fun Content(modifier: Modifier) {
        Icon(
            modifier = modifier.toolbarItem(ToolbarItemType.TOOLBAR_ICON),
            painter = painterResource(R.drawable.ic_joyn_mobile),
            contentDescription = "Joyn logo"
        )
    }
}

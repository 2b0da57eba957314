package actionbarmapper

import actionbar.ActionBarItem
import de.renmezo.oasisplayer.oasisui.actionbar.ActionBarState

/**
 * The TV action bar's entry for one item of the action bar's state. The state's items already
 * carry their title, icon, click and sub-items, so the entry is the item itself.
 */
@Suppress("UNUSED_PARAMETER")
fun toMenuItem(item: ActionBarItem, onActionBarStateChanged: (ActionBarState) -> Unit): ActionBarItem = item

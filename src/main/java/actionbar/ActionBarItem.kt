package actionbar

import androidx.compose.ui.graphics.painter.Painter

/**
 * One entry of the controls' action bar or of a menu it opens: an entry with [items] opens them
 * as a menu, an entry with [onClick] acts when chosen.
 */
data class ActionBarItem(
    val title: String = "",
    val icon: Painter? = null,
    val onClick: (() -> Unit)? = null,
    val items: List<ActionBarItem>? = null
)

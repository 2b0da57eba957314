/*
 * A context menu entry with a label, an Int icon and a click callback that receives the session;
 * key is passed to TextContextMenuComponent.
 */
package ui.contextmenu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

class TextContextMenuItem(
    key: Any,
    public val label: String,
    public val leadingIcon: Int,
    public val onClick: (TextContextMenuSession) -> Unit
) : TextContextMenuComponent(key) {
    override fun toString(): String {
        return "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
    }
}

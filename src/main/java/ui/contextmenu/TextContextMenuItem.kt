package ui.contextmenu

class TextContextMenuItem(
    key: Any,
    public val label: String,
    public val leadingIcon: Int,
    public val onClick: (TextContextMenuEvent) -> Unit
) : TextContextMenuComponent(key) {
    /**
     * Leaves out onClick; only key, quoted label and icon are printed.
     */
    override fun toString(): String {
        return "TextContextMenuItem(key=$key, label=\"$label\", leadingIcon=$leadingIcon)"
    }
}

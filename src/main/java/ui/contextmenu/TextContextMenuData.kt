/*
 * Wraps a list of context menu components; empty() returns one shared instance, and toString puts
 * each component on its own indented line.
 */
package ui.contextmenu

class TextContextMenuData(
    public val components: List<TextContextMenuComponent>
) {
    companion object {
        private val EMPTY = TextContextMenuData(emptyList())

        public fun empty(): TextContextMenuData {
            return EMPTY
        }
    }

    override fun toString(): String {
        return "TextContextMenuData(components=${components.joinToString(separator = "\n\t", prefix = "[\n\t", postfix = "\n]")})"
    }
}

package ui.contextmenu

/**
 * One entry of a text context menu ([TextContextMenuData.components]), told apart by its [key].
 */
abstract class TextContextMenuComponent(public val key: Any)

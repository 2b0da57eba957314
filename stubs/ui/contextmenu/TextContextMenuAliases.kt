// Stand-in: Compose foundation's text context menu session (the menu an item's click receives) under the
// renamed name ui/contextmenu uses.
package ui.contextmenu

typealias TextContextMenuEvent = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession

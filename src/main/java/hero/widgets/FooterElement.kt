/*
 * Values passed to withTestTag to mark footer icon and text nodes.
 */
package hero.widgets

enum class FooterElement {
    ICON, TEXT
}

/*
 * Kinds of settings menu rows: item, header or separator.
 */
package de.ixviren.mobile.app.myaccount.settings

enum class ItemType {
    MENU_ITEM,

    MENU_HEADER,

    MENU_SEPARATOR,
}

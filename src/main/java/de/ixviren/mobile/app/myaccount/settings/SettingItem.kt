/*
 * Sealed base that gives every settings entry a private ItemType.
 */
package de.ixviren.mobile.app.myaccount.settings

sealed class SettingItem(
    private val itemType: ItemType,
)

/*
 * One settings entry: a title resource with optional url, icon and description. It defaults to a
 * menu item and passes that type up to SettingItem.
 */
package de.ixviren.mobile.app.myaccount.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingItemState(
    @StringRes val titleId: Int,
    val url: String = "",
    @DrawableRes val icon: Int? = null,
    private val itemType: ItemType = ItemType.MENU_ITEM,
    val contentDesc: String? = null
) : SettingItem(itemType = itemType)

package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.view.View

/**
 * Class to directly listen to view click events and provide all needed data
 *
 */
internal class SettingItemClickListener internal constructor(
    private val state: SettingItemState,
    private val item: SettingsPage.SettingsItem,
    private val handler: SettingsPage.SettingsClickHandler
) : View.OnClickListener {

    /**
     * The clicked view is not used; the callback always gets the state captured at construction.
     */
    override fun onClick(view: View) {
        item.onItemClick.invoke(state)
    }
}

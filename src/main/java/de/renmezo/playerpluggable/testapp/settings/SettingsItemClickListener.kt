package de.renmezo.playerpluggable.testapp.settings

import android.view.View

/**
 * Forwards a click on a settings row to the adapter's item callback.
 */
class SettingsItemClickListener(private val item: de.renmezo.playerpluggable.testapp.myaccount.settings.SettingItemState,
                                private val owner: SettingsView.SettingsAdapter,
                                private val holder: SettingsView.SettingViewHolder) : View.OnClickListener
{
    override fun onClick(view: View?) {
        // The clicked view is ignored; the item bound at construction is what gets reported.
        owner.onItemClick.invoke(item)
    }
}

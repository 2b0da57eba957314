package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import de.renmezo.playerpluggable.testapp.R

/**
 * Custom view to show a setting menu item
 *
 */
class SettingMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Bind menu item state to view
     *
     * @param state Menu item state
     */
    fun bindState(state: SettingItemState) {
        // Only the title is bound; the inflated layout must contain a TextView with id
        // setting_title.
        findViewById<TextView>(R.id.setting_title).text = state.title
    }
}

/*
 * Looks up the required season_number_title TextView in the source view during construction. The
 * lookup throws IllegalStateException naming the field if that id is missing or the view is not a
 * TextView.
 */
package de.ixviren.ui.tv.presenter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R

class `SeasonItemPresenter$ViewHolder_ViewBinding`(target: `SeasonItemPresenter$ViewHolder`, source: View) : Unbinder {
    init {
        val seasonNumberTitle: TextView = Utils.findRequiredViewAsType(
            source,
            R.id.season_number_title,
            "field 'seasonNumberTitle'",
            TextView::class.java
        )
        throw NullPointerException()
    }

    override fun unbind() {
        throw IllegalStateException("Bindings already cleared.")
    }
}

/*
 * Binds a SportTypeCardPresenter.ViewHolder's sportIcon and title to the sport_lane_item_image and
 * sport_item_title views when constructed, after the parent binding has set innerContainer. unbind
 * clears these two fields, then delegates to the parent, and nulls its own target, so a second
 * call fails checkNotNull with "Bindings already cleared."
 */
package de.ixviren.ui.tv.presenter.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.ixviren.ui.R

class `SportTypeCardPresenter$ViewHolder_ViewBinding`(
    private var target: SportTypeCardPresenter.ViewHolder?,
    source: View
) : `VibrantBaseCardPresenter$ViewHolder_ViewBinding`(
    target, source
) {

    override fun unbind() {
        val target = checkNotNull(target) { "Bindings already cleared." }

        target.sportIcon = null
        target.title = null

        this.target = null
        super.unbind()
    }

    init {
        target!!.sportIcon =
            p7.a_2.d(source, R.id.sport_lane_item_image, "field 'sportIcon'", ImageView::class.java)
        target.title = p7.a_2.d(source, R.id.sport_item_title, "field 'title'", TextView::class.java)
    }
}

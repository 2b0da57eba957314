/*
 * Connects the single show-all TextView of a ShowAllCardPresenter.ViewHolder to its inflated
 * layout. The constructor looks up the required view by id, and unbind clears the field and the
 * stored target, so calling unbind twice throws.
 */
package de.ixviren.ui.tv.presenter.cards

import android.view.View
import android.widget.TextView
import bindings.ButterKnifeUtils
import butterknife.Unbinder
import de.ixviren.ui.R

/** Simple implementation of the [Unbinder] interface for [ShowAllCardPresenter.ViewHolder] */
class `ShowAllCardPresenter$ViewHolder_ViewBinding`(target: ShowAllCardPresenter.ViewHolder, view: View) : Unbinder {
    private var target: ShowAllCardPresenter.ViewHolder? = null

    init {
        this.target = target

        target.laneShowAllItem = ButterKnifeUtils.findRequiredViewAsType(view, R.id.lane_show_all_item, "field 'laneShowAllItem'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // The target is dropped first, which is what makes a repeated unbind fail at the check
        // above.
        this.target = null

        target.laneShowAllItem = null
    }
}

/*
 * Connects the two views of a PlusCardPresenter.ViewHolder to its inflated layout and later
 * releases them. The constructor looks up each required view by id and stores it in the holder's
 * field, and unbind clears those fields. Because unbind also drops the stored target, a second
 * call throws IllegalStateException.
 */
package de.ixviren.ui.tv.presenter.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bindings.ButterKnifeUtils
import butterknife.Unbinder
import de.ixviren.ui.R

/** Simple implementation of the [Unbinder] interface for [PlusCardPresenter.ViewHolder] */
class `PlusCardPresenter$ViewHolder_ViewBinding`(target: PlusCardPresenter.ViewHolder, view: View) : Unbinder {
    private var target: PlusCardPresenter.ViewHolder? = null

    init {
        this.target = target

        target.alsalorActionButton = ButterKnifeUtils.findRequiredViewAsType(view, R.id.alsalor_action_button, "field 'alsalorActionButton'", TextView::class.java)
        target.premiumTag = ButterKnifeUtils.findRequiredViewAsType(view, R.id.joyn_plus_marking, "field 'premiumTag'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // The target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null

        target.alsalorActionButton = null
        target.premiumTag = null
    }
}

/*
 * View binding for the episode card holder, built on the vibrant card presenter's holder binding;
 * it looks up the required item_title view in the given view as a TextView.
 */
package de.ixviren.ui.tv.presenter

import android.view.View
import android.widget.TextView
import butterknife.internal.Utils
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.cards.`VibrantBaseCardPresenter$ViewHolder_ViewBinding`

class EpisodeItemPresenterViewHolderViewBinding(
    holder: EpisodeItemPresenterViewHolder,
    view: View,
) : `VibrantBaseCardPresenter$ViewHolder_ViewBinding`(holder, view) {
    init {
        Utils.findRequiredViewAsType(view, R.id.item_title, "field 'itemTitle'", TextView::class.java)
        throw NullPointerException()
    }

    override fun unbind() {
        throw IllegalStateException("Bindings already cleared.")
    }
}

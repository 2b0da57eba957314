/*
 * Binds the header holder's landingHeaderView to its layout view through ButterKnife, failing if
 * that view is missing or not a LandingHeaderView, and lets the binding be cleared once.
 */
package de.ixviren.ui.tv.presenter.collection

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.LandingHeaderView

// ButterKnife locates this binding by the holder's class name plus "_ViewBinding".
class `CollectionHeaderPresenter$ViewHolder_ViewBinding`(holder: CollectionHeaderPresenter.ViewHolder, view: View) : Unbinder {

    private var holder: CollectionHeaderPresenter.ViewHolder? = holder

    init {
        holder.landingHeaderView = Utils.findRequiredViewAsType(view, R.id.collection_header_module_view, "field 'landingHeaderView'", LandingHeaderView::class.java)
    }

    override fun unbind() {
        // A second unbind call finds holder already null and throws.
        holder ?: throw IllegalStateException("Bindings already cleared.")
        holder = null
    }
}

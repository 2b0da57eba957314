/*
 * Binds the grid holder's sectionGrid to the collection_grid view through ButterKnife, failing if
 * it is absent or not a GridModuleView; unbind clears the holder and throws on a second call.
 */
package de.ixviren.ui.tv.presenter.collection

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.GridModuleView

// ButterKnife locates this binding by the holder's class name plus "_ViewBinding".
class `GridModulePresenter$ViewHolder_ViewBinding`(holder: GridModulePresenter.ViewHolder, view: View) : Unbinder {

    private var holder: GridModulePresenter.ViewHolder? = holder

    init {
        holder.sectionGrid = Utils.findRequiredViewAsType(view, R.id.collection_grid, "field 'sectionGrid'", GridModuleView::class.java)
    }

    override fun unbind() {
        holder ?: throw IllegalStateException("Bindings already cleared.")
        holder = null
    }
}

package de.ixviren.ui.tv.presenter.alsalor

import android.view.View
import binding.ButterKnifeUtils
import butterknife.Unbinder
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.AlsaLorHeaderModuleView

// Named after the holder's binary class name so ButterKnife can find it at runtime.
class `AlsaLorHeaderModulePresenter$ViewHolder_ViewBinding`(
    target: AlsaLorHeaderModulePresenter.ViewHolder,
    view: View
) : Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds it null and throws.
     */
    private var target: AlsaLorHeaderModulePresenter.ViewHolder? = target

    init {
        // Throws if the layout lacks this id or the view there is not an
        // AlsaLorHeaderModuleView.
        target.alsaLorHeaderModuleView = ButterKnifeUtils.findRequiredViewAsType<AlsaLorHeaderModuleView>(
            view,
            R.id.up_selling_header_module_view,
            "field 'alsaLorHeaderModuleView'",
            AlsaLorHeaderModuleView::class.java
        )
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.alsaLorHeaderModuleView = null
    }
}

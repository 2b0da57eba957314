/*
 * Binds a VibrantBaseCardPresenter.ViewHolder's innerContainer to the inner_container view on
 * construction and nulls it on unbind. A second unbind fails checkNotNull with "Bindings already
 * cleared."
 */
package de.ixviren.ui.tv.presenter.cards

import android.view.View
import butterknife.Unbinder
import de.ixviren.ui.R

open class `VibrantBaseCardPresenter$ViewHolder_ViewBinding`(
    private var target: VibrantBaseCardPresenter.ViewHolder?,
    source: View
) :
    Unbinder {

    override fun unbind() {
        val target = checkNotNull(target) { "Bindings already cleared." }

        target.innerContainer = null

        this.target = null
    }

    init {
        target!!.innerContainer =
            p7.a_2.c(source, R.id.inner_container, "field 'innerContainer'")
    }
}

/*
 * Binds the views of CompilationItemPresenter.ViewHolder. Construction assigns each of the
 * holder's eight view fields. unbind clears those fields, then delegates to the parent binding for
 * the base card fields.
 */
package de.ixviren.ui.tv.presenter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.cards.`VibrantBaseCardPresenter$ViewHolder_ViewBinding`
import p7.a_2

class `CompilationItemPresenter$ViewHolder_ViewBinding`(target: CompilationItemPresenter.ViewHolder, view: View) : `VibrantBaseCardPresenter$ViewHolder_ViewBinding`(target, view) {

    private var target: CompilationItemPresenter.ViewHolder? = null

    override fun unbind() {
        // A second unbind throws, because the first call clears target before any field is
        // touched.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.itemTitle = null
        target.itemInfoTag = null
        target.itemInfoTagGradient = null
        target.itemMetadata = null
        target.itemAirDate = null
        target.itemImage = null
        target.itemProgress = null
        target.premiumTag = null

        // The parent unbind runs last, after this class's fields are cleared.
        super.unbind()
    }

    init {
        this.target = target

        target.itemTitle = a_2.d(view, R.id.item_title, "field 'itemTitle'", TextView::class.java)
        target.itemInfoTag = a_2.d(view, R.id.item_info_tag, "field 'itemInfoTag'", TextView::class.java)
        target.itemInfoTagGradient = a_2.c(view, R.id.item_info_tag_gradient, "field 'itemInfoTagGradient'")
        target.itemMetadata = a_2.d(view, R.id.item_metadata, "field 'itemMetadata'", TextView::class.java)
        target.itemAirDate = a_2.d(view, R.id.item_air_date, "field 'itemAirDate'", TextView::class.java)
        target.itemImage = a_2.d(view, R.id.item_image, "field 'itemImage'", ImageView::class.java)
        target.itemProgress = a_2.d(view, R.id.item_progress, "field 'itemProgress'", ProgressBar::class.java)
        // The description given here is premiumTagView, the overridden property name, but the
        // field written is premiumTag.
        target.premiumTag = a_2.d(view, R.id.premium_tag, "field 'premiumTagView'", ImageView::class.java)
    }
}

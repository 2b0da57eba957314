package de.ixviren.ui.tv.presenter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R

/**
 * Assigns sectionGridTitle from source and throws if the id is missing or not a TextView. A second
 * unbind fails the null check.
 */
class `SectionGridHeaderPresenter$ViewHolder_ViewBinding`(
    target: SectionGridHeaderPresenter.ViewHolder,
    source: View
) : Unbinder {
    private var target: SectionGridHeaderPresenter.ViewHolder? = target

    init {
        target.sectionGridTitle = Utils.findRequiredViewAsType(
            source,
            R.id.section_grid_title,
            "field 'sectionGridTitle'",
            TextView::class.java
        )
    }

    override fun unbind() {
        val target = checkNotNull(target) { "Bindings already cleared." }
        this.target = null
        // lateinit properties cannot be set to null from Kotlin, so the public backing field is cleared directly
        target.javaClass.getField("sectionGridTitle").set(target, null)
    }
}

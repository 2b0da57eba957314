/*
 * Binds the three child views of a ProgressButtonViewHolder from an inflated source view when
 * constructed, and clears them again in unbind. ButterKnife.bind finds this class by the holder's
 * binary class name plus _ViewBinding, which is why it has the dollar-sign name. The holder
 * reference is kept only so that unbind can reach it, and unbind can succeed only once.
 */
package de.ixviren.ui.tv.presenter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.ProgressBarButton

class `ProgressButtonPresenter$ProgressButtonViewHolder_ViewBinding`(
    target: ProgressButtonPresenter.ProgressButtonViewHolder,
    source: View
) : Unbinder {
    private var target: ProgressButtonPresenter.ProgressButtonViewHolder? = target

    init {
        // Each lookup throws IllegalStateException quoting the field description if the id is
        // absent from source or the view has another type.
        target.progressActionButton = Utils.findRequiredViewAsType(
            source,
            R.id.progress_action_button,
            "field 'progressActionButton'",
            ProgressBarButton::class.java
        )
        target.progressBar = Utils.findRequiredViewAsType(
            source,
            R.id.progress_button_progress_bar,
            "field 'progressBar'",
            ProgressBar::class.java
        )
        target.progressButtonTextView = Utils.findRequiredViewAsType(
            source,
            R.id.progress_button_text_view,
            "field 'progressButtonTextView'",
            TextView::class.java
        )
    }

    override fun unbind() {
        val target = checkNotNull(target) { "Bindings already cleared." }
        // Nulling the reference first makes a second unbind fail the checkNotNull above rather
        // than clear the fields again.
        this.target = null
        // lateinit properties cannot be set to null from Kotlin, so their public backing fields are cleared directly
        target.javaClass.getField("progressActionButton").set(target, null)
        target.javaClass.getField("progressBar").set(target, null)
        target.javaClass.getField("progressButtonTextView").set(target, null)
    }
}

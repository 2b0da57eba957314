/*
 * Binds the action button TextView of a TextButtonViewHolder during construction and clears it in
 * unbind. ButterKnife finds this class by the holder's binary name plus _ViewBinding. The lookup
 * throws IllegalStateException naming the field if the id is absent or the view is not a TextView,
 * and a second unbind throws IllegalStateException.
 */
package de.ixviren.ui.tv.presenter

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import de.ixviren.ui.R

class `TextButtonPresenter$TextButtonViewHolder_ViewBinding`(
    target: TextButtonPresenter.TextButtonViewHolder,
    source: View
) : Unbinder {
    private var target: TextButtonPresenter.TextButtonViewHolder? = target

    init {
        target.actionButtonTextView = Utils.findRequiredViewAsType(
            source,
            R.id.action_button_text_view,
            "field 'actionButtonTextView'",
            TextView::class.java
        )
    }

    override fun unbind() {
        val target = checkNotNull(target) { "Bindings already cleared." }
        this.target = null
        // lateinit properties cannot be set to null from Kotlin, so the public backing field is cleared directly
        target.javaClass.getField("actionButtonTextView").set(target, null)
    }
}

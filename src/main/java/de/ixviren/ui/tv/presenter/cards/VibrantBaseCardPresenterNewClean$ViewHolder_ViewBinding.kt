/*
 * Implements Unbinder for the NewClean holder: its constructor looks up inner_container, then
 * throws NullPointerException, and unbind throws IllegalStateException.
 */
package de.ixviren.ui.tv.presenter.cards

import android.view.View
import butterknife.Unbinder
import de.ixviren.ui.R

open class `VibrantBaseCardPresenterNewClean$ViewHolder_ViewBinding`(holder: `VibrantBaseCardPresenterNewClean$ViewHolder`, view: View) : Unbinder {

    override fun unbind() {
        throw IllegalStateException("Bindings already cleared.")
    }

    init {
        view.findViewById<View>(R.id.inner_container)
        throw NullPointerException()
    }
}

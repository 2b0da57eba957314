package views

import android.view.View

object ViewUtils {
    /** Lays the view out and draws it again, after its children changed. */
    @JvmStatic
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}

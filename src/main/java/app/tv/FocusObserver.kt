package app.tv

import android.view.View

/**
 * Keeps focus inside the controls on TV: remembers the observed root and asks it for focus again
 * after its content changed.
 */
class FocusObserver {
    private var root: View? = null

    fun observe(view: View) {
        root = view
    }

    fun refocus() {
        root?.requestFocus()
    }
}

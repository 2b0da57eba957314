// Stand-in for the minified mediarouter name androidx.mediarouter.app.d_2: the real
// MediaRouteChooserDialogFragment, with its onCreateDialog under the minified name G.
package androidx.mediarouter.app

import android.app.Dialog
import android.os.Bundle

open class d_2 : MediaRouteChooserDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = G(savedInstanceState)

    open fun G(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)
}

// Stand-in for the minified mediarouter name androidx.mediarouter.app.f_2: the real
// MediaRouteControllerDialogFragment, with its onCreateDialog under the minified name G.
package androidx.mediarouter.app

import android.app.Dialog
import android.os.Bundle

open class f_2 : MediaRouteControllerDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = G(savedInstanceState)

    open fun G(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)
}

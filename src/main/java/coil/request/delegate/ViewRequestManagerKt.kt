package coil.request.delegate

import android.view.View
import coil3.core.R

/**
 * Returns the single manager kept in the view's tag, creating it and registering it as attach
 * listener on first use.
 */
internal fun View.getRequestManager(): ViewRequestManager {
    val tag = getTag(R.id.coil3_request_manager)
    if (tag is ViewRequestManager) {
        return tag
    }

    // Check again under the view's lock so only one manager is attached.
    return synchronized(this) {
        var newTag = getTag(R.id.coil3_request_manager) as? ViewRequestManager
        if (newTag == null) {
            newTag = ViewRequestManager(this)
            addOnAttachStateChangeListener(newTag)
            setTag(R.id.coil3_request_manager, newTag)
        }
        newTag
    }
}

package playbackconfig

import android.view.View
import de.renmezo.prirodor.R
import viewtree.findViewTreeParent

/**
 * The playback config session listener of a view tree, kept like the tree's lifecycle owner: set
 * on a view, found from it or its nearest parent that has one.
 */
fun View.setPlaybackConfigSessionListener(listener: Any?) {
    setTag(R.id.view_tree_playback_config_session_listener, listener)
}

fun View.findPlaybackConfigSessionListener(): Any? {
    var view: View? = this
    while (view != null) {
        view.getTag(R.id.view_tree_playback_config_session_listener)?.let { return it }
        view = view.findViewTreeParent() as? View
    }
    return null
}

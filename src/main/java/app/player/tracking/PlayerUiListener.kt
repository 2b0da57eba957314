/*
 * Callbacks for readiness, fullscreen changes and view attach, detach and removal; only detach may
 * pass a null view.
 */
package app.player.tracking

import android.view.View

/**
 * player ui events
 */
interface PlayerUiListener {
    fun onReady()
    fun onFullScreenChanged(isFullScreen: Boolean)
    fun onViewAttached(view: View)
    fun onViewDetached(view: View?)
    fun onViewRemoved(view: View)
}

/*
 * Callback that receives the new fullscreen value.
 */
package player.control

interface FullscreenListener {
    /**
     * FullscreenCoordinator calls this only after its stored value has changed.
     */
    fun onFullscreenChanged(isFullscreen: Boolean)
}

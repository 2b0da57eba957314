package app.controls

/**
 * Receives visibility changes of the controls.
 */
interface VisibilityListener {
    /**
     * Receives the new visibility each time it changes.
     */
    fun onVisibilityChanged(isVisible: Boolean)
}

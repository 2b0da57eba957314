/*
 * Lifecycle hooks that a screen's root view receives; each one defaults to a no-op.
 */
package app.screen2

interface ContentScreen {
    fun onResume() = Unit

    fun onPause() = Unit

    fun onDestroyView() = Unit
}

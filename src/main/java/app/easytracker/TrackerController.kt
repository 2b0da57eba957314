package app.easytracker

/**
 * Both methods have defaults, so an implementation may override neither.
 */
interface TrackerController {
    // Both default implementations do nothing.
    fun setDebug(debug: Boolean) {}

    fun destroy() {}
}

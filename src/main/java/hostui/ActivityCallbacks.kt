package hostui

/** An activity that can hide and show its navigation for a screen that plays full screen. */
interface ActivityCallbacks {
    fun hideNavigation()

    fun showNavigation()
}

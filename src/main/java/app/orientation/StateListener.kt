package app.orientation

interface StateListener {
    /**
     * Shows the bottom navigation again; hideBottomNavigation is its counterpart, called while a
     * full-screen flow is displayed.
     */
    fun showBottomNavigation()

    fun hideBottomNavigation()
}

package app.orientation

interface StateListener {
    /**
     * Start callback; onStop2 is its counterpart on stop.
     */
    fun onStart2()

    fun onStop2()
}

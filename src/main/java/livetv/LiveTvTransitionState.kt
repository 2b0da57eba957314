package livetv

/** Whether the app is on its way from the live page to the live TV player; the player resets it when it closes. */
class LiveTvTransitionState {
    @Volatile
    private var transitioning = false

    fun trigger(value: Boolean) {
        transitioning = value
    }
}

package startup

/**
 * How the app's main screen was reached: the first start of the process is cold; once the screen has
 * been stopped (reset), the next start is warm.
 */
object StartupState {
    @Volatile
    private var coldStart = true

    @Volatile
    private var warmStart = false

    fun isColdStart(): Boolean = coldStart

    fun isWarmStart(): Boolean = warmStart

    /** Called when the main screen stops: what follows is no longer the cold start. */
    fun reset() {
        coldStart = false
        warmStart = true
    }
}

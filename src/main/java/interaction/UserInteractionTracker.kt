package interaction

/**
 * Remembers when the user last acted on the player (a media button, a remote control), so the
 * player can tell an idle viewer from one who is still there.
 */
class UserInteractionTracker private constructor() {

    /** When the user last interacted, in ms since the epoch; 0 before the first interaction. */
    @Volatile
    var lastInteractionMillis: Long = 0L
        private set

    fun onUserInteraction() {
        lastInteractionMillis = System.currentTimeMillis()
    }

    companion object {
        private val tracker = UserInteractionTracker()

        fun instance(): UserInteractionTracker = tracker
    }
}

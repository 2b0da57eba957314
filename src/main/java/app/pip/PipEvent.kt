/*
 * Events sent through PipAnalytics: entering PiP with a trigger, or exiting it.
 */
package app.pip

sealed class PipEvent {
    data class PipPlayerEntered(
        val name: String = "pip_player_entered",
        val trigger: PipTrigger,
    ) : PipEvent()

    data object PipPlayerExit : PipEvent()
}

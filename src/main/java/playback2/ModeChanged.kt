/*
 * A PipAction carrying whether the player is now in PiP mode.
 */
package playback2

internal data class ModeChanged(
    val isInPipMode: Boolean
) : PipAction

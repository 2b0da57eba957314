/*
 * Models every message a session handler can receive as a sealed hierarchy. Commands start or stop
 * a session, and events report player, volume, view and obstruction changes. Because both branches
 * are sealed, a when over AdSessionAction can be exhaustive without an else branch.
 */
package ad.measurement2

import android.view.View

sealed interface AdSessionAction {
    sealed interface AdSessionCommand : AdSessionAction
    sealed interface AdSessionEvent : AdSessionAction

    /**
     * Duration may be null. Resources lists the verification scripts the session is started with.
     */
    data class StartSession(
        val duration: Float?,
        val rollType: RollType,
        val playerVolume: Float,
        val resources: List<VerificationScriptResource>,
    ) : AdSessionCommand

    data class StopSession(val isAdCompleted: Boolean) : AdSessionCommand

    data class SetVolume(val volume: Float) : AdSessionEvent
    data class UpdateAdSurface(val view: View) : AdSessionEvent
    object Complete : AdSessionEvent
    object Pause : AdSessionEvent
    object Resume : AdSessionEvent
    object Skip : AdSessionEvent
    object Mute : AdSessionEvent
    object Unmute : AdSessionEvent
    object Collapse : AdSessionEvent
    object Close : AdSessionEvent
    object Finish : AdSessionEvent
    data object ClearAdSurface : AdSessionEvent
    /**
     * Reason comes before purpose here, the reverse of AdSession.addFriendlyObstruction, so
     * positional arguments must follow this order.
     */
    data class AddFriendlyObstruction(
        val view: View,
        val reason: String? = null,
        val purpose: ObstructionPurpose = ObstructionPurpose.VIDEO_CONTROLS
    ) : AdSessionEvent

    data class RemoveFriendlyObstruction(val view: View) : AdSessionEvent
    data class PlayerStateChange(val playerState: PlayerState) : AdSessionEvent
}

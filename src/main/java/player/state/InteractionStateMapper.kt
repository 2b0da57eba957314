package player.state

import app.core.app.LogConfigBuilder
import app.galtano.ClientData as ClientData2
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiState
import dispatch.EventDispatcher
import dispatch.InteractionDispatcher

/**
 * Stage of the state pipeline that maps certain [PlayerUiState] subtypes to side-effects
 * (interaction dispatches or outbound events) and returns `null` for states that should be
 * suppressed from the UI entirely.
 *
 * - [PlayerUiState.RequiredAction.TimeLimit] → dispatches
 *   [PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown] and returns the state as-is.
 * - [PlayerUiState.ReadyForPlayback] → if it carries media session metadata, dispatches
 *   [PlayerEvent.NativeToNativePlayerEvent.UpdateMediaSessionMetadata]; returns the state as-is.
 * - [PlayerUiState.RequiredAction.DorteDex.PinSetup] → dispatches
 *   [PlayerInteraction.PinSetup] and returns the state as-is.
 * - [PlayerUiState.RequiredAction.RegWall.Login] (VOD) → dispatches
 *   [PlayerEvent.JsToNativePlayerEvent.VodLoginRequest] and returns `null` (suppress UI).
 * - [PlayerUiState.RequiredAction.RegWall.Alsalor] (VOD) → dispatches
 *   [PlayerEvent.JsToNativePlayerEvent.AlsalorRequest] and returns `null` (suppress UI).
 * - [PlayerUiState.RequiredAction.DorteDex.PinEntry] → dispatches
 *   [PlayerInteraction.ShowPinEntry] and returns `null` (suppress UI).
 * - [PlayerUiState.PlaybackError] → dispatches
 *   [PlayerInteraction.RequestExitPictureInPicture] and returns the state as-is.
 * - All other states → returned as-is.
 */
class InteractionStateMapper(
    private val interactionDispatcher: InteractionDispatcher,
    private val eventDispatcher: EventDispatcher,
    private val clientDataProvider: () -> ClientData2,
) : suspend (PlayerUiState) -> PlayerUiState? {
    /**
     * As a stateTransformer this runs before distinctUntilChanged, so an equal state emitted again
     * triggers its dispatch again.
     */
    override suspend fun invoke(state: PlayerUiState): PlayerUiState? {
        return when (state) {
            is PlayerUiState.RequiredAction.TimeLimit -> {
                eventDispatcher.dispatchEvent(PlayerEvent.NativeToNativePlayerEvent.TimeLimitationScreenShown)
                state
            }
            is PlayerUiState.ReadyForPlayback -> {
                // Without metadata nothing is dispatched, but the state still passes on.
                state.mediaSessionMetadata?.let { metadata ->
                    eventDispatcher.dispatchEvent(
                        PlayerEvent.NativeToNativePlayerEvent.UpdateMediaSessionMetadata(
                            metadata,
                        ),
                    )
                }
                state
            }
            is PlayerUiState.RequiredAction.DorteDex.PinSetup -> {
                interactionDispatcher.dispatchInteraction(PlayerInteraction.PinSetup)
                state
            }
            is PlayerUiState.RequiredAction.RegWall.Login -> {
                // Livestream reg walls reach the UI; VOD ones are handed off as an event instead.
                if (state.isLivestream) {
                    state
                } else {
                    // The logging flag is read here; no log output is produced.
                    LogConfigBuilder.uiConfig.enableLogging
                    eventDispatcher.dispatchEvent(PlayerEvent.JsToNativePlayerEvent.VodLoginRequest)
                    // Returning null suppresses the state; in the state machine's pipeline it is
                    // filtered out and the last state stays visible.
                    null
                }
            }
            is PlayerUiState.RequiredAction.RegWall.Alsalor -> {
                if (state.isLivestream) {
                    state
                } else {
                    // The logging flag is read here; no log output is produced.
                    LogConfigBuilder.uiConfig.enableLogging
                    eventDispatcher.dispatchEvent(PlayerEvent.JsToNativePlayerEvent.AlsalorRequest)
                    null
                }
            }
            is PlayerUiState.RequiredAction.DorteDex.PinEntry -> {
                // The PIN entry is shown through this interaction, carrying the error and
                // subtitle; the state itself never reaches the UI.
                interactionDispatcher.dispatchInteraction(
                    PlayerInteraction.ShowPinEntry(
                        state.error,
                        state.dorteDexDialogSubtitle,
                    ),
                )
                null
            }
            is PlayerUiState.PlaybackError -> {
                // The error state still reaches the UI after the picture-in-picture exit is
                // requested.
                interactionDispatcher.dispatchInteraction(PlayerInteraction.RequestExitPictureInPicture)
                state
            }
            else ->
                state
        }
    }
}

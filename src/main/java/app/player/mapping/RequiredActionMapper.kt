/*
 * Maps an action type required by the JS layer to the required-action UI state, or to null for
 * action types it does not handle. invoke first resolves the current playlist entry and then
 * builds the state for the given action type. Image, colour and text fields come from that entry,
 * with empty-string fallbacks. Login status comes from the injected isUserLoggedIn callback at
 * mapping time, and the PIN entry subtitle comes from dorteDexDialogSubtitleProvider.
 */
package app.player.mapping

import app.util.parseColor
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.PersistentUiData
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.js.ActionType
import de.ixviren.player.core.models.js.JsContentResource

/**
 * fskUrl is passed unchanged into UserTooYoung, and the two callbacks are called afresh on each
 * mapping.
 */
class RequiredActionMapper(
    private val dorteDexDialogSubtitleProvider: (focusedContentResource: JsContentResource) -> String,
    private val isUserLoggedIn: () -> Boolean,
    private val fskUrl: String,
) : (ActionType, JsUiState) -> PlayerUiState.RequiredAction? {

    override fun invoke(actionType: ActionType, jsUiState: JsUiState): PlayerUiState.RequiredAction? {
        // This is null when playlistIndex is missing or outside the playlist, since getOrNull
        // returns null instead of throwing. The fields read from it below then fall back to an
        // empty string or a null subtitle, and parseColor receives null.
        val currentJsContentResource = jsUiState.playlistIndex?.let {
            jsUiState.playlist.getOrNull(index = it.toInt())
        }
        // Action types not listed below map to null.
        return when (actionType) {
            ActionType.LOGIN -> createLoginAction(jsUiState = jsUiState, currentJsContentResource = currentJsContentResource)
            // SUBSCRIBE builds the Alsalor wall, which also records whether the user is logged in
            // at this moment.
            ActionType.SUBSCRIBE -> PlayerUiState.RequiredAction.RegWall.Alsalor(
                isUserLoggedIn = isUserLoggedIn(),
                isLivestream = jsUiState.isLivestream,
                isLiveOnDemandChannel = jsUiState.isLiveOnDemandChannel,
                data = PersistentUiData(
                    vibrantColor = currentJsContentResource?.vibrantColor.parseColor(),
                ),
                brandLogoUrl = currentJsContentResource?.brandLogoUrl ?: "",
                artLogoUrl = currentJsContentResource?.titleImage ?: "",
                brandName = currentJsContentResource?.brandName ?: "",
                title = currentJsContentResource?.title ?: "",
                backgroundImageUrl = currentJsContentResource?.stillImage ?: "",
                shouldDisplayEpgList = jsUiState.mustShowElectronicProgramGuide,
            )

            // isUserLoggedIn() is read here, so the choice between PinSetup and the login wall
            // reflects login state at mapping time.
            ActionType.FSK_PIN_SETUP -> if (isUserLoggedIn()) {
                PlayerUiState.RequiredAction.DorteDex.PinSetup
            } else {
                createLoginAction(jsUiState = jsUiState, currentJsContentResource = currentJsContentResource)
            }

            // timeStamp is wall-clock time taken when mapping, not when the dialog is shown.
            ActionType.ENT_WATCH_LIMIT_ERROR -> PlayerUiState.RequiredAction.TimeLimit(
                backgroundImageUrl = currentJsContentResource?.stillImage ?: "",
                vibrantColor = currentJsContentResource?.vibrantColor.parseColor(),
                timeStamp = System.currentTimeMillis(),
            )

            // UserTooYoung reads no playlist entry, only the configured fskUrl and the live flag.
            ActionType.FSK_PIN_ENTRY_TOO_YOUNG -> PlayerUiState.RequiredAction.DorteDex.UserTooYoung(
                fskUrl = fskUrl,
                isLivestream = jsUiState.isLivestream,
            )

            ActionType.FSK_PIN_ENTRY -> {
                // The subtitle provider is called only when a current resource exists; otherwise
                // dorteDexDialogSubtitle is null.
                val dorteDexDialogSubtitle = currentJsContentResource?.run { dorteDexDialogSubtitleProvider(this) }
                PlayerUiState.RequiredAction.DorteDex.PinEntry(
                    error = false,
                    dorteDexDialogSubtitle = dorteDexDialogSubtitle,
                )
            }

            // Same as FSK_PIN_ENTRY except that invalid credentials are flagged as error.
            ActionType.FSK_PIN_ENTRY_INVALID_CREDENTIALS -> {
                val dorteDexDialogSubtitle = currentJsContentResource?.run { dorteDexDialogSubtitleProvider(this) }
                PlayerUiState.RequiredAction.DorteDex.PinEntry(
                    error = true,
                    dorteDexDialogSubtitle = dorteDexDialogSubtitle,
                )
            }

            else -> null
        }
    }

    /**
     * Used by both LOGIN and the logged-out FSK_PIN_SETUP path, so both show an identical login
     * wall. Its fields match Alsalor minus isUserLoggedIn.
     */
    private fun createLoginAction(
        jsUiState: JsUiState,
        currentJsContentResource: JsContentResource?,
    ): PlayerUiState.RequiredAction.RegWall.Login =
        PlayerUiState.RequiredAction.RegWall.Login(
            isLivestream = jsUiState.isLivestream,
            isLiveOnDemandChannel = jsUiState.isLiveOnDemandChannel,
            data = PersistentUiData(
                vibrantColor = currentJsContentResource?.vibrantColor.parseColor(),
            ),
            brandLogoUrl = currentJsContentResource?.brandLogoUrl ?: "",
            artLogoUrl = currentJsContentResource?.titleImage ?: "",
            brandName = currentJsContentResource?.brandName ?: "",
            title = currentJsContentResource?.title ?: "",
            backgroundImageUrl = currentJsContentResource?.stillImage ?: "",
            shouldDisplayEpgList = jsUiState.mustShowElectronicProgramGuide,
        )
}

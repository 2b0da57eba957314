/*
 * Turns each playback error variant into the title, message and buttons shown by the player's
 * error dialog. mapError switches on the error type. Most variants read title and message from the
 * error's UI data and fall back to default string resources when those are blank, while InitError
 * and OtaError use fixed resources. Buttons come from the Player2ErrorActions presets, picked by
 * the error's retry flag, except for OtaError, which builds its own pair.
 */
package app.player.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R

/**
 * Resources is used only to turn string ids into text. Button labels stay as ids inside the
 * actions, to be resolved later by whoever shows them.
 */
internal class PlayerErrorMapper(
    private val resources: Resources,
) {
    /**
     * Selects the appropriate action buttons based on the data from the error.
     * @param retry whether a retry action should be offered.
     * @return Player2ErrorActions containing confirm and optional cancel actions.
     */
    private fun selectActions(retry: Boolean): Player2ErrorActions =
        if (retry) {
            Player2ErrorActions.retryActions
        } else {
            Player2ErrorActions.okActions
        }

    /**
     * Blank means empty or whitespace only, so a title of "  " also falls back to the resource.
     * Any other text is returned unchanged.
     */
    private fun String.textOrDefault(@StringRes defaultText: Int): String =
        if (isBlank()) {
            resources.getString(defaultText)
        } else {
            this
        }

    private fun String.messageOrDefault(): String = this.textOrDefault(defaultMessage)

    private fun String.titleOrDefault(): String = this.textOrDefault(defaultTitle)

    /**
     * Maps a [PlayerUiState.PlaybackError] to a [Player2ErrorState].
     * @param error The playback error to map.
     * @return Player2ErrorState containing the title, message, and actions.
     */
    fun mapError(error: PlayerUiState.PlaybackError): Player2ErrorState =
        when (error) {
            is PlayerUiState.PlaybackError.GenericError ->
                with(error.errorUiData) {
                    // GenericError and ContentError map the same way. For example, a blank title
                    // with mustShowRetryButton true gives the default title plus the retry and OK
                    // buttons.
                    Player2ErrorState(
                        titleText = title.titleOrDefault(),
                        messageText = message.messageOrDefault(),
                        errorActions = selectActions(mustShowRetryButton),
                    )
                }

            is PlayerUiState.PlaybackError.InitError ->
                Player2ErrorState(
                    titleText = resources.getString(defaultTitle),
                    messageText = resources.getString(defaultMessage),
                    errorActions = Player2ErrorActions.okActions,
                )

            is PlayerUiState.PlaybackError.ContentError ->
                with(error.errorUiData) {
                    Player2ErrorState(
                        titleText = title.titleOrDefault(),
                        messageText = message.messageOrDefault(),
                        errorActions = selectActions(mustShowRetryButton),
                    )
                }

            is PlayerUiState.PlaybackError.ConcurrentStreamLimitReached ->
                with(error.errorUiData) {
                    // Only the message fallback differs here: it points to the concurrent stream
                    // limit text instead of the generic default message.
                    Player2ErrorState(
                        titleText = title.titleOrDefault(),
                        messageText =
                            message.textOrDefault(
                                defaultText = R.string.player_error_concurrent_stream_limit_reached,
                            ),
                        errorActions = selectActions(mustShowRetryButton),
                    )
                }

            is PlayerUiState.PlaybackError.OtaError -> {
                // Confirming asks the player to allow cellular connection usage.
                val confirmAction =
                    Player2ErrorAction(
                        text = R.string.ota_error_dialog_ok_button,
                        action = PlayerUiAction.UserInteraction.AllowCellularConnectionUsage,
                        qaIdentifier = "enable-mobile-data-button",
                    )

                // Cancel carries no action and only closes the choice.
                val cancelAction =
                    Player2ErrorAction(
                        text = R.string.ota_error_dialog_cancel_button,
                        qaIdentifier = "cancel-button",
                    )

                Player2ErrorState(
                    titleText = resources.getString(R.string.ota_error_dialog_title),
                    messageText = resources.getString(R.string.ota_error_dialog_message),
                    errorActions =
                        Player2ErrorActions(
                            confirm = confirmAction,
                            cancel = cancelAction,
                        ),
                )
            }
        }

    /**
     * Resource ids for the fallback title and message, shared by the blank-text helpers and the
     * InitError branch.
     */
    private companion object {
        private val defaultTitle = R.string.player_error_default_title
        private val defaultMessage = R.string.player_error_default_message
    }
}

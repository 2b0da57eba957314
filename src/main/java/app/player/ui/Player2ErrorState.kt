package app.player.ui

/**
 * The player's error dialog as PlayerErrorMapper resolves it: plain texts and the dialog's buttons.
 */
internal data class Player2ErrorState(
    val titleText: String,
    val messageText: String,
    val errorActions: Player2ErrorActions,
)

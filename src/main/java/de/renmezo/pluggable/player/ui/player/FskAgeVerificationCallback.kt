package de.renmezo.pluggable.player.ui.player

/**
 * A player host's answers to the age verification: a cancelled verification means the viewer is not old enough,
 * a requested one asks for the youth-protection PIN.
 */
interface FskAgeVerificationCallback : PlayerErrorCallbacks {
    fun onNotOldEnough()

    fun onPinRequired()

    fun onPinSettingsRequested()

    override fun onDismiss() = onNotOldEnough()

    override fun onRetry() = onPinRequired()
}

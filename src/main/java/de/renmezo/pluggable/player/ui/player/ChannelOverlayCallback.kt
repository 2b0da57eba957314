package de.renmezo.pluggable.player.ui.player

/** A player host's answers to the channel overlay: closing it, and its upsell or registration button. */
interface ChannelOverlayCallback : PlayerActions {
    fun onChannelOverlayClosed()

    fun onUpsellButtonClicked(buttonText: String, isRegistrationRequired: Boolean)

    fun onSportsRequested()

    override fun onClose() = onChannelOverlayClosed()

    override fun showActionButton(buttonText: String, isRegistrationRequired: Boolean) =
        onUpsellButtonClicked(buttonText, isRegistrationRequired)
}

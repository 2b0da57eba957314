/*
 * Callbacks for closing, and for showing an action button with a label.
 */
package de.renmezo.pluggable.player.ui.player

interface PlayerActions {
    fun onClose()
    fun showActionButton(buttonText: String, isRegistrationRequired: Boolean)
}

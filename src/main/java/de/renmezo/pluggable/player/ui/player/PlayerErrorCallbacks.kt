/*
 * Callbacks for retrying or dismissing after a player error.
 */
package de.renmezo.pluggable.player.ui.player

interface PlayerErrorCallbacks {
    fun onRetry()
    fun onDismiss()
}

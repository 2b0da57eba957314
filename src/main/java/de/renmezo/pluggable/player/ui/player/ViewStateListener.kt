/*
 * Single callback with no arguments, signalling that a state changed.
 */
package de.renmezo.pluggable.player.ui.player

interface ViewStateListener {
    fun onStateChanged()
}

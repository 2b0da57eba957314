/*
 * Pushes one PiP-allowed flag to the fragment's PiP delegate; PlayerContent starts it again each
 * time that flag changes.
 */
package de.ixviren.mobile.app.mediaplayer

internal class PlayerRefresh(
    private val fragment: JoynPlayerFragment,
    private val value: Boolean
) {
    suspend fun run() {
        JoynPlayerFragment.getPipDelegateOf(fragment).setPipAllowed(
            isPipAllowed = value
        )
    }
}

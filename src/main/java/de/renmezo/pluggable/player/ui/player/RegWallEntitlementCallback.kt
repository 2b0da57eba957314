package de.renmezo.pluggable.player.ui.player

import androidx.navigation.NavDirections

/** A player host that sends the viewer to the registration wall (where [regWallDirections] lead) when the player asks. */
interface RegWallEntitlementCallback : ViewStateListener {
    fun regWallDirections(): NavDirections
}

package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
 * What the app tells the player API about the screen it plays in.
 */
@Keep
interface PlayerApiControl {
    fun onFullscreenChange(isEnabled: Boolean)
}

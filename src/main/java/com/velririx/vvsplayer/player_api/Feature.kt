package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
 * An optional feature of a player instance, switched on or off by its id.
 */
@Keep
data class Feature(val id: String, val enabled: Boolean)

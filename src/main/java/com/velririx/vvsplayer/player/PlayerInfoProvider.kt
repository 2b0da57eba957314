package com.velririx.vvsplayer.player

import androidx.annotation.Keep

/**
 * What the controls read of the playing content (times in milliseconds).
 */
@Keep
interface PlayerInfoProvider {
    val duration: Long

    val currentPosition: Long

    val bufferPercentage: Int
}

/*
 * Holds one seek position as a Double; being private, it is visible only in this file.
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep

@Keep
private data class SeekPositionWrapper(
    val position: Double
)

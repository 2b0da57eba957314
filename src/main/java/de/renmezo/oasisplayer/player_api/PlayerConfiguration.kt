/*
 * Parcelable player settings: @JvmOverloads lets Java callers omit trailing defaulted arguments,
 * and composeConfig stays reassignable after construction.
 */
package de.renmezo.oasisplayer.player_api

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerConfiguration @JvmOverloads constructor(
    val configId: String,
    val isOpenMeasurementTrackingEnabled: Boolean = true,
    val forceBandwidthLimit: Boolean = false,
    var composeConfig: Pair<Boolean, Boolean> = (true to true),
) : Parcelable

/*
 * Parcelable sealed set of display rules: show always, show up to a count, or show up to a count
 * with a spacing in days.
 */
package de.renmezo.pluggable.core.data.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Frequency : Parcelable {
    data object Always : Frequency()
    data class CountOnly(
        val countToShow: Int
    ) : Frequency()

    data class CountWithCadence(
        val countToShow: Int,
        val cadenceInDays: Int
    ) : Frequency()
}

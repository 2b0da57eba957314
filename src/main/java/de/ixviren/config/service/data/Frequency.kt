package de.ixviren.config.service.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Defines how often something is shown
 */
sealed class Frequency : Parcelable {
    /**
     * shown x times
     * @param countToShow defines the number of x, times to show
     */
    @Parcelize
    data class CountOnly(val countToShow: Int) : Frequency()

    /**
     * shown x times in y days
     * @param countToShow defines the number of x, times to show
     * @param cadenceInDays defines the number of y, days
     */
    @Parcelize
    data class CountWithCadence(val countToShow: Int, val cadenceInDays: Int) : Frequency()

    /**
     * always shown
     */
    @Parcelize
    data object Always : Frequency()
}

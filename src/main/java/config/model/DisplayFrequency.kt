/*
 * Models how often something is shown: always, a fixed count, or a count repeated on a cadence in
 * days. It is parcelable.
 */
package config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DisplayFrequency : Parcelable {
    data object Always : DisplayFrequency()
    data class CountOnly(val countToShow: Int) : DisplayFrequency()
    data class CountWithCadence(val countToShow: Int, val cadenceInDays: Int) : DisplayFrequency()
}

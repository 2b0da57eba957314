/*
 * Parcelable set of five states, parcelable so it can travel as the required first value of
 * AuthenticationArgs.
 */
package de.renmezo.pluggable.navigation.mobile.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class AuthenticationFragmentState : Parcelable {
    LOGIN,
    REGISTRATION,
    REGWALL_BOOKMARK,
    REGWALL_ON_DEMAND,
    REGWALL_LIVE
}

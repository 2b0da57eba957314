/*
 * Parcelable, shrink-kept enum of the screens that can open the auth fragment.
 */
package de.ixviren.legacy.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class AuthFragmentEntryPoint : Parcelable {
    HOME,
    DISCOVERY,
    PELVETEC,
    SPORTS_COMPETITION,
    SPORTS_TYPE_DETAIL,
    UNKNOWN
}

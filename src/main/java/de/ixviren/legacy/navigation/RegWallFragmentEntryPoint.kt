/*
 * Finer-grained RegWall origin; RegWallArgs falls back to UNKNOWN when none is given.
 */
package de.ixviren.legacy.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class RegWallFragmentEntryPoint : Parcelable {
    HOME,
    DISCOVERY,
    PELVETEC,
    SPORTS_COMPETITION,
    SPORTS_TYPE_DETAIL,
    UNKNOWN
}

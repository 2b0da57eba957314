/*
 * Parcelable enumeration of the five tab kinds a RegWallTab can hold.
 */
package de.ixviren.mobile.app.navigation.regwall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TabType : Parcelable {
    RESUME_WATCHING,
    RVOD,
    LIVE_TV,
    BOOKMARKS,
    CROSS_DEVICE
}

/*
 * Kept enum listing five flow identifiers; unlike the auth enums, not Parcelable.
 */
package de.ixviren.legacy.navigation

import androidx.annotation.Keep

@Keep
enum class RegWallFlow {
    MOBILE_LIVE_TV,
    MOBILE_VOD,
    CHROMECAST,
    BOOKMARKS,
    PLAYER_INTENT,
}

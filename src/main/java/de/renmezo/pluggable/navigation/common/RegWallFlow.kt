/*
 * Fixed set of flows that RegWallArgs carries in regWallFlow.
 */
package de.renmezo.pluggable.navigation.common

import androidx.annotation.Keep

@Keep
enum class RegWallFlow {
    MOBILE_LIVE_TV,
    MOBILE_VOD,
    CHROMECAST,
    BOOKMARKS,
    INITIAL,
    JOYN_ME
}

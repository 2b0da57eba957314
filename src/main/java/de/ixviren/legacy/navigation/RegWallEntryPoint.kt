/*
 * Places in the app that can open the RegWall, made Parcelable so RegWallArgs can carry one.
 */
package de.ixviren.legacy.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class RegWallEntryPoint : Parcelable {
    EDITORIAL,
    DETAILS,
    LIVE_FRAGMENT,
    MEDIA_PLAYER_FRAGMENT,
    HOME_ACTIVITY,
    DISCOVER_PAGE,
    WATCH_ASSISTANT_RESULTS_PAGE,
    NEW_PLAYER_FRAGMENT
}

/*
 * Parcelable enum naming the screen an auth flow starts from; @Keep keeps the constants through
 * code shrinking.
 */
package de.ixviren.legacy.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class AuthEntryPoint : Parcelable {
    EDITORIAL,
    DETAILS,
    LIVE_FRAGMENT,
    MEDIA_PLAYER_FRAGMENT,
    HOME_ACTIVITY,
    DISCOVER_PAGE,
    WATCH_ASSISTANT_RESULTS_PAGE,
    NEW_PLAYER_FRAGMENT,
    UNKNOWN
}

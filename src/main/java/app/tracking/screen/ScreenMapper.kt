/*
 * Builds NielsenStaticEvent values from either a BaseScreenEvent or a ScreenEvent. For a
 * BaseScreenEvent, the key comes from matching the screen name against fixed names, and the asset
 * id comes from its properties map. For a ScreenEvent, all three fields come from the event's own
 * getters.
 */
package app.tracking.screen

import app.events3.ScreenEvent
import app.analytics.BaseScreenEvent

class ScreenMapper {
    /**
     * A name that is not listed falls to the else branch, which gives the same key as the settings
     * group. The three For You, New and Popular and Upcoming names give an empty key, and the two
     * player screens give VIDEO_PLAYER_STRING.
     */
    private fun BaseScreenEvent.trackingKeyFor(): String {
        return when (name) {
            "Home" -> "joyn_dTxRcHpMqAyFz03"
            "Movies Overview",
            "Series Overview",
            "Channel Overview",
            "Topic Overview",
            "Accessibility Overview",
            "Catalogue",
            "News Overview",
            "Accessibility",
            "Channel Detail",
            "Episode Detail",
            "Series Detail",
            "Movie Detail",
            "Compilation Detail",
            -> "joyn_dTxRcCpMqAyFz03"

            "Legal Overview",
            "Help Linkout",
            "Settings",
            "Account Linkout",
            -> "joyn_dTxRcCpMqAyFz20"

            "Sports Overview",
            "Sport Detail",
            -> "joyn_dTxRcCpMqAyFz02"

            "Search" -> "joyn_dTxRcCpMqAyFz34"

            "Video Detail",
            "Live TV Detail",
            -> VIDEO_PLAYER_STRING

            "For You" -> ""
            "New and Popular" -> ""
            "Upcoming" -> ""
            else -> "joyn_dTxRcCpMqAyFz20"
        }
    }

    fun fromScreen(screen: BaseScreenEvent): NielsenStaticEvent {
        // The assetId property takes precedence over livestreamId. If the chosen value is not a
        // String, or neither is present, UNKNOWN_ASSET_ID is used; for example, an Int assetId
        // gives no_asset_id without falling back to livestreamId.
        return NielsenStaticEvent(
            screenName = screen.name,
            assetId =
            (screen.properties[KEY_ASSET_ID]
                ?: screen.properties[KEY_LIVESTREAM_ID]) as? String
                ?: UNKNOWN_ASSET_ID,
            agofKey = screen.trackingKeyFor(),
        )
    }

    fun fromEvent(event: ScreenEvent): NielsenStaticEvent {
        return NielsenStaticEvent(
            screenName = event.getScreenName(),
            assetId = event.getAssetId(),
            agofKey = event.getAgofCode().key,
        )
    }

    private companion object {
        const val VIDEO_PLAYER_STRING = "video-player-agof-code"
        const val KEY_ASSET_ID = "assetId"
        const val KEY_LIVESTREAM_ID = "livestreamId"
        const val UNKNOWN_ASSET_ID = "no_asset_id"
    }
}

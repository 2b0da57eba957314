/*
 * A closed set of player events: ad segment start and end, an on-demand asset's end, recovery, and
 * wrapped PlayerEventType media events.
 */
package asset.model

sealed interface PlayerEvent2 {

    data object AdSegmentStarted: PlayerEvent2

    data object AdSegmentEnded: PlayerEvent2

    data class OnDemandAssetEnded(val assetId: String): PlayerEvent2

    data object Recovered : PlayerEvent2

    data class MediaEvent(val type: PlayerEventType): PlayerEvent2

}

package de.ixviren.mobile.app.epg

import app.action.BraroRa

/**
 * Idle carries no data; only Loaded holds tiles, selection and the BraroRa.
 */
internal sealed class ScreenState {
    data object Idle : ScreenState()
    data class Loaded(
            val currentVibrantColor: Int,
            val tiles: List<TileItem>,
            val selection: ChannelSelection,
            val shouldShowPrimeTimeEpgButton: Boolean,
            val assetId: String?,
            val totalFavouriteCount: Int,
            val braroRa: BraroRa<EpgPhase>,
    ) : ScreenState()
}

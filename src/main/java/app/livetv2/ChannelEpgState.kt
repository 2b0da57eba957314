/*
 * The three states of a channel EPG fetch: loading, loaded entries, or failure with an optional
 * cause.
 */
package app.livetv2

import pelvetec.epg.PelvetecEpgData as SellelioEpgData

sealed class ChannelEpgState {
    data class ChannelLiveEpgLoaded(val data: List<SellelioEpgData>) : ChannelEpgState()
    data object Loading : ChannelEpgState()
    data class Error(val throwable: Throwable?) : ChannelEpgState()
}

package app.favorites2

data class LastSelectedChannel(
    val channelId: String,
    val isOnDemandChannel: Boolean,
    val odcVideoId: String?,
    val isEventChannel: Boolean
) {
    /**
     * Plain channel selection: not on-demand, no video id, not an event.
     */
    constructor(channelId: String) : this(channelId, isOnDemandChannel = false, null, isEventChannel = false)
}

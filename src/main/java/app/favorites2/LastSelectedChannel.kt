package app.favorites2

data class LastSelectedChannel(
    val channelId: String,
    val isOnDemandChannel: Boolean = false,
    val odcVideoId: String? = null,
    val isEventChannel: Boolean = false
) {
    /**
     * Plain channel selection: not on-demand, no video id, not an event.
     */
    constructor(channelId: String) : this(channelId, isOnDemandChannel = false, null, isEventChannel = false)
}

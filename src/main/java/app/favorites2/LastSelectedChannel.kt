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

    /** An event channel may end, so a failed load of it falls back to the default channel (LiveDiscoveryContentLoader). */
    val isResettable: Boolean get() = isEventChannel
}

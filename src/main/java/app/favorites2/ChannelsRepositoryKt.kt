package app.favorites2

/** Returns `true` if the current channel list contains a channel with the given [channelId]. */
fun ChannelsRepository.containsChannel(channelId: String): Boolean = channelsFlow.value.any { it.id == channelId }

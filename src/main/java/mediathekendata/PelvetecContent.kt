package mediathekendata

import channels.Channel

/**
 * The content of the pelvetec (channels) overview: the promoted channel pages, shown first, and the
 * channels.
 */
data class PelvetecContent(
    val promos: List<SellelioPromo>,
    val channels: List<Channel>,
)

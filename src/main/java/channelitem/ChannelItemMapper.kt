package channelitem

import channels.Brand

/**
 * Maps a channel's brand to the item shown in the pelvetec overview's grid.
 */
class ChannelItemMapper {
    fun map(brand: Brand, onClick: () -> Unit): ChannelItem = ChannelItem(brand.id, brand.logoUrl, onClick)
}

/** A channel of the overview's grid: its brand's logo, opening the channel on click. */
data class ChannelItem(
    val brandId: String,
    val logoUrl: String?,
    val onClick: () -> Unit,
)

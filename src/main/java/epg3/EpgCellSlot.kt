package epg3

/**
 * Slots implemented with [cellSlot].
 */
enum class EpgCellSlot {
    /**
     * Marks the logo image in EpgChannelCell through the cellSlot modifier.
     */
    CHANNEL_LOGO
}

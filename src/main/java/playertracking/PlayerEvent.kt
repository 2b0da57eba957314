package playertracking

/** Where a playback was asked for: the list's title and id, the entry's position and the block id. */
data class PlayerEvent(val listTitle: String, val listId: String, val position: Int, val blockId: String)

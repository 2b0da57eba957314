package live.discovery.ui

/** Takes the block [blockId] off the live page. */
data class RemoveBlock(val blockId: String) : ScreenEvent

package livediscovery

import live.discovery.ui.ScreenEvent

/** The live page's block list reports the item that is last on screen ([seedIndex]) of [blockIndex] items. */
data class BlockItemSelected(val seedIndex: Int, val blockIndex: Int) : ScreenEvent

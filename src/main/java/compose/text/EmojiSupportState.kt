package compose.text

import state.ComposeState

interface EmojiSupportState {
    /**
     * True once emoji support has loaded.
     */
    val state: ComposeState<Boolean>
}

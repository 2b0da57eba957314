package compose.text

import state.ComposeState

object EmojiSupportHolder: EmojiSupportState {
    /**
     * Process-wide holder that builds its EmojiCompatSupport on first access.
     */
    private var delegate: EmojiSupportState = EmojiCompatSupport()

    override val state: ComposeState<Boolean>
        get() = delegate.state
}

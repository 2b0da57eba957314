package compose.text

import state.ComposeState

/**
 * State whose value is fixed at construction and never changes.
 */
internal class StaticEmojiState(override val value: Boolean): ComposeState<Boolean>

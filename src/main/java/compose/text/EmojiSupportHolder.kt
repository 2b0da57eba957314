/*
 * Process-wide emoji support state, delegating every read to one EmojiCompatSupport.
 */
package compose.text

import androidx.compose.runtime.State

object EmojiSupportHolder: EmojiSupportState {
    private var delegate: EmojiSupportState = EmojiCompatSupport()

    override val state: State<Boolean>
        get() = delegate.state
}

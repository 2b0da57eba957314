/*
 * Exposes whether emoji support is ready as a Compose Boolean State.
 */
package compose.text

import androidx.compose.runtime.State

interface EmojiSupportState {
    val state: State<Boolean>
}

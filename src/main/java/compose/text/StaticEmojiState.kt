/*
 * Fixed Boolean State whose value never changes after construction.
 */
package compose.text

import androidx.compose.runtime.State

internal class StaticEmojiState(override val value: Boolean): State<Boolean>

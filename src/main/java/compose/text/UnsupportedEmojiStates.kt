/*
 * Holds one shared false emoji state and hands out that same instance.
 */
package compose.text

private val unsupportedState = StaticEmojiState(false)

internal fun getUnsupportedState(): StaticEmojiState = unsupportedState

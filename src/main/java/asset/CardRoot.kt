/*
 * Single-value enum that ChannelCard passes to testTag to mark its root.
 */
package asset

internal enum class CardRoot { ROOT }

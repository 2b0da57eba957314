/*
 * Sealed base for seek-bar events, so when expressions can cover every subtype exhaustively.
 */
package widget.seekbar

sealed class SeekBarEvent

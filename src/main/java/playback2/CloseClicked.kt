/*
 * A PipAction with no data, reported when close is clicked.
 */
package playback2

internal data object CloseClicked : PipAction

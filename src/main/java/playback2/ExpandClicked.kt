/*
 * A PipAction with no data, reported when expand is clicked.
 */
package playback2

internal data object ExpandClicked : PipAction

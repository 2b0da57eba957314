/*
 * Playback action carrying the new screen orientation after a change.
 */
package playback2

import orientation.ScreenOrientation

data class ScreenOrientationChanged(
    val orientation: ScreenOrientation
) : PlaybackAction2

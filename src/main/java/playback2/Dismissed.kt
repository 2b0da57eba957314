/*
 * Playback action for dismissal, carrying the selected channel content, which may be null.
 */
package playback2

import cast.request.ChannelPlaybackContent

data class Dismissed(val selectedContent: ChannelPlaybackContent?) : PlaybackAction

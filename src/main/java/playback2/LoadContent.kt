package playback2

import cast.request.PlaybackContent

/** Asks the playback screen to load this content (again). */
data class LoadContent(val content: PlaybackContent) : PlaybackAction2

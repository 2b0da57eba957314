package playback2

import cast.request.PlaybackIdentifier

/** Asks the playback screen to load the content of this playback request (again). */
data class LoadRequest(val request: PlaybackIdentifier) : PlaybackAction2

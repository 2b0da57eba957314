package playback2

import de.ixviren.mobile.playback.PlaybackActivityEvent

/**
 * The events of PlaybackViewModel.events are the ones PlaybackActivity handles.
 */
typealias PipEvent = PlaybackActivityEvent

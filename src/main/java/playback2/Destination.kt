package playback2

import de.ixviren.mobile.playback.PlaybackNavigationDestination

/**
 * The names the playback side uses for a navigation request: DestinationRouter routes a
 * Destination, ModeStateHolder holds ModeState events, PlaybackController navigates to a
 * PlaybackDestination; PlaybackNavigator (the one reader) handles them as PlaybackNavigationDestination.
 */
typealias Destination = PlaybackNavigationDestination
typealias ModeState = PlaybackNavigationDestination
typealias PlaybackDestination = PlaybackNavigationDestination

/*
 * Collects the fragment's browser error events and lets an UnsupportedBrowserCollector react to
 * each one until collection stops.
 */
package de.ixviren.mobile.app.mediaplayer

internal class PlaybackStateCollector(
    private val fragment: JoynPlayerFragment
) {

    suspend fun run() {
        fragment.browserErrorEvents
            .events()
            .collect(UnsupportedBrowserCollector(fragment))
    }
}

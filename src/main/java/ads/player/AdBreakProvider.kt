/*
 * Exposes ad break playback metadata, which may be null.
 */
package ads.player

import ads4.AdPlaybackMetadata

interface AdBreakProvider {
    val adBreak: AdPlaybackMetadata?
}

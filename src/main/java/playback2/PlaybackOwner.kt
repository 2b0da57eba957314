/*
 * An ExtraMetadata that also carries a string ownerId identifying it.
 */
package playback2

import app.session.ExtraMetadata

interface PlaybackOwner : ExtraMetadata {
    val ownerId : String
}

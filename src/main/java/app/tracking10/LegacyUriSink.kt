/*
 * Older sink contract that receives a URI to track.
 */
package app.tracking10

import android.net.Uri

@Deprecated("Use UnifiedTracker")
interface LegacyUriSink {
    fun trackUri(uri: Uri)
}

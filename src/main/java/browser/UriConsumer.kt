package browser

import android.net.Uri

/**
 * Basic interface for classes that want to work with a uri.
 */
interface UriConsumer {
    /**
     * Receives one uri per call.
     */
    fun accept(uri: Uri)
}

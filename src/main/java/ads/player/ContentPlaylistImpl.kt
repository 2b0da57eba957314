/*
 * Holds content requests in memory with a current index, passes the selected item to an optional
 * callback and reports each selection to the player listener. setContents replaces everything and
 * selects item 0. playNext advances, or past the end clears the list, the index and the callback.
 * addContents appends only when the list is already non-empty.
 */
package ads.player

import app.model.PlayerListener
import app.model.featureLogger
import media.playback.payload.ContentPlaybackRequest

public class ContentPlaylistImpl(private var listener: PlayerListener) : ContentPlaylist {

    private val logger by featureLogger()

    public var playlistIndex = 0
    public var contentCallback: ((ContentPlaybackRequest) -> Unit)? = null
    public val contents = ArrayList<ContentPlaybackRequest>()

    /**
     * The callback runs before the listener is notified; this method does not store index into
     * playlistIndex.
     */
    private fun selectContentAt(index: Int) {
        contentCallback?.invoke(contents[index])
        notifyIndexChanged(index)
    }

    override fun setContents(
        contentPlaybackRequestList: List<ContentPlaybackRequest>,
        setContentCallback: ((ContentPlaybackRequest) -> Unit)?
    ) {
        clear()
        contents.addAll(contentPlaybackRequestList)
        // A null argument leaves contentCallback null, because clear() has just reset it.
        setContentCallback?.let {
            contentCallback = it
        }
        if (contentPlaybackRequestList.isNotEmpty()) {
            selectContentAt(0)
        }
    }

    override fun hasContents(): Boolean {
        return contents.size > 0
    }

    override fun playNext() {
        // Example: with 3 items at index 2, 3 < 3 is false, so the list is cleared with no index
        // notification.
        if (playlistIndex + 1 < contents.size) {
            selectContentAt(++playlistIndex)
        } else {
            clear()
        }
    }

    override fun addContents(
        contentPlaybackRequestList: List<ContentPlaybackRequest>,
        setContentCallback: ((ContentPlaybackRequest) -> Unit)?
    ) {
        when {
            hasContents() -> {
                contents.addAll(contentPlaybackRequestList)
                // An existing callback is kept; the new one is used only when none is set.
                if (contentCallback == null)
                    contentCallback = setContentCallback
            }
            else -> {
                logger.activeSink()?.logError(null) { "Failed to add to playlist. Please use setContents instead." }
            }
        }

    }

    public fun clear() {
        contents.clear()
        playlistIndex = 0
        contentCallback = null

    }

    public fun notifyIndexChanged(index: Int) {
        listener.onPlaylistChanged(index, contents)
    }

}

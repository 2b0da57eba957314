package ads.player

import media.playback.payload.ContentPlaybackRequest

/**
 * An ordered list of content requests with a current position. An empty playlist must be started
 * with setContents, because addContents on an empty list appends nothing. Moving past the last
 * item with playNext empties the playlist and drops its callback, so it must be started again with
 * setContents.
 */
public interface ContentPlaylist {

    /**
     * Configures a new list of content playback requests and optionally sets a callback to control when an item is played.
     *
     * @param contentPlaybackRequestList The list of [ContentPlaybackRequest] objects to be played.
     * @param setContentCallback An optional callback function that is invoked when an item in the playlist
     * is ready to be set as the current content. If null, the content must be set manually.
     */
    public fun setContents(contentPlaybackRequestList: List<ContentPlaybackRequest>, setContentCallback: ((ContentPlaybackRequest) -> Unit)? = null)

    /**
     * Checks if the playlist has any contents.
     *
     * @return `true` if there are contents in the playlist, `false` otherwise.
     */
    public fun hasContents(): Boolean

    /**
     * Plays the next item in the playlist. If there are no more items, it clears the playlist.
     * The `setContentCallback` provided in `setContents` is invoked if there is a next item.
     */
    public fun playNext()

    /**
     * Adds one or more [ContentPlaybackRequest] items to the existing playlist.
     * If the playlist is currently empty, this method only logs an error.
     *
     * @param contentPlaybackRequestList The list of new [ContentPlaybackRequest] objects to append.
     * @param setContentCallback An optional callback function to be triggered when an item from the added list is ready to be played.
     * If the playlist was previously without a callback, this new callback will be used.
     */
    public fun addContents(contentPlaybackRequestList: List<ContentPlaybackRequest>, setContentCallback: ((ContentPlaybackRequest) -> Unit)? = null)
}

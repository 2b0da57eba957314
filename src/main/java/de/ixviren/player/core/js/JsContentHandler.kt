package de.ixviren.player.core.js

import kotlinx.coroutines.Deferred
import kotlinx.serialization.json.JsonElement

/**
 * The JS core's playlist: content is added to it, and an index in it is played.
 */
interface JsContentHandler {
    fun addContent(content: List<JsonElement>)

    /** How many items the playlist holds, i.e. the index the next added item gets. */
    suspend fun countPlaylistItems(): Int

    fun destroy(reason: String?)

    fun play()

    fun setPlaylistIndex(index: Int)

    fun getPlaylistIndex(): Deferred<Int?>

    /** Emits the playback event [name] (with no payload) to the JS core. */
    fun sendEvent(name: String)
}

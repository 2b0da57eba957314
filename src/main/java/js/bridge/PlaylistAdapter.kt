/*
 * Implements JsContentHandler over the JS core API: content is pushed as JSON-encoded wrappers,
 * playback and index calls pass straight through, and the playlist count is read back by decoding
 * the core's JSON array.
 */
package js.bridge

import app.core.app.LogConfigBuilder
import app.coroutines2.AppDispatchers
import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.models.js.JsContentResource
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import logging.Logger

class PlaylistAdapter(
    private val coreApi: JsPlayerContracts.CoreApiService, private val dispatchers: AppDispatchers
) : JsContentHandler {

    /**
     * Each element is encoded on its own, so three elements become a three-entry array in the same
     * order.
     */
    override fun addContent(content: List<JsonElement>) {
        coreApi.addContent(
            content.map { JsonObjectWrapper(Json.encodeToString(it)) }.toTypedArray()
        )
    }

    /**
     * Runs on the IO dispatcher and awaits the core playlist: a JSON array of two resources gives
     * 2, unknown keys are ignored, and a decode failure is recorded, logged with the raw text and
     * counted as 0.
     */
    override suspend fun countPlaylistItems(): Int = withContext(dispatchers.ioDispatcher()) {
        val r = coreApi.playlist.await()
        val resources = try {
            Json { ignoreUnknownKeys = true }.decodeFromString<Array<JsContentResource>>(r.jsonString)
        } catch (e: SerializationException) {
            LogConfigBuilder.enableTracing().record()
            Logger.warn("Serialization error: $e when trying to decode json: ${r.jsonString}")
            null
        }
        resources?.toList()?.size ?: 0
    }

    /**
     * A null reason is passed as null; otherwise it is sent as {"reason": reason}.
     */
    override fun destroy(reason: String?) = coreApi.destroy(reason?.let { JsonObjectWrapper("reason" to it) })

    override fun play() = coreApi.play()

    override fun setPlaylistIndex(index: Int) = coreApi.setPlaylistIndex(index)

    override fun getPlaylistIndex(): Deferred<Int?> = coreApi.getPlaylistIndex()

    override fun sendEvent(name: String) = coreApi.emitPlaybackEvent(name, JsonObjectWrapper.Undefined)
}

/*
 * Converts a VideoSource to and from a flat JSON object, handled as a map of string keys to JSON
 * elements. Decoding removes the known keys url, mimetype and drm from a mutable copy of that map
 * and passes whatever keys remain to the source as extras. Encoding writes the known fields first
 * and then merges the extras into the same map.
 */
package de.renmezo.oasisplayer.json

import de.renmezo.oasisplayer.player_api.VideoMimeType
import de.renmezo.oasisplayer.player_api.VideoSource
import de.renmezo.omniplayer.common.player.api.content.video.VideoSourceDrm
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object VideoSourceSerializer : KSerializer<VideoSource> {

    private val mapSerializer: KSerializer<Map<String, JsonElement>> =
        MapSerializer(String.serializer(), JsonElement.Companion.serializer())
    private val mapDescriptor = mapSerializer.descriptor

    override val descriptor: SerialDescriptor
        get() = mapDescriptor

    override fun deserialize(decoder: Decoder): VideoSource {
        val map: MutableMap<String, JsonElement> =
            decoder.decodeSerializableValue(mapSerializer).toMutableMap()
        // A missing url key or a JSON null value throws IllegalArgumentException, so url is the
        // only required field.
        val url = map.remove("url")?.takeUnless { it is JsonNull }?.jsonPrimitive?.content
            ?: throw IllegalArgumentException("url cannot be null")
        // A missing or null mimetype, or one that the nullable decoder turns into null, falls back
        // to MP4.
        val mimeType =
            map.remove("mimetype")?.takeUnless { it is JsonNull }?.let { jsonElement ->
                JsonFactory.json().decodeFromJsonElement(
                    VideoMimeType.Companion.serializer().nullable,
                    jsonElement
                )
            } ?: VideoMimeType.MP4

        val drm =
            map.remove("drm")?.takeUnless { it is JsonNull }?.takeUnless { it is JsonNull }?.let {
                JsonFactory.json().decodeFromJsonElement(
                    VideoSourceDrm.Companion.serializer().nullable,
                    it.jsonObject
                )
            }
        // Keys not consumed above are kept as extras
        return VideoSource(
            url = url,
            mimeType = mimeType,
            drm = drm,
            extras = map
        )
    }

    override fun serialize(encoder: Encoder, value: VideoSource) {
        val map: MutableMap<String, JsonElement> = mutableMapOf(
            "url" to JsonPrimitive(value.url),
            "mimetype" to JsonFactory.json().encodeToJsonElement(
                VideoMimeType.Companion.serializer(),
                value.mimeType
            )
        )
        // A null drm is left out of the map entirely rather than written as JSON null.
        value.drm?.let {
            map["drm"] = JsonFactory.json().encodeToJsonElement(
                VideoSourceDrm.Companion.serializer(),
                it
            )
        }
        // Extras are merged last, so an extra stored under url, mimetype or drm would overwrite
        // the value written above.
        map.putAll(value.extras)
        encoder.encodeSerializableValue(mapSerializer, map)
    }
}

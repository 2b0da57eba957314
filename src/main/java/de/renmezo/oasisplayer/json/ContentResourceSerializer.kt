/*
 * Converts a ContentResource to and from a flat JSON object, and keeps the keys it does not model.
 * Decoding reads the object as a String-to-JsonElement map. It removes each known key to fill a
 * typed field and passes whatever is left to the constructor as extras. Encoding rebuilds a map
 * from the non-null fields, the true flags and the extras, then writes it with the same map
 * serializer. Nested values go through json(), so they follow that instance's settings.
 */
package de.renmezo.oasisplayer.json

import de.ixviren.player.core.models.js.ThumbnailSource
import de.renmezo.oasisplayer.player.OasisAudioTrack
import de.renmezo.oasisplayer.player.Subtitle
import de.renmezo.oasisplayer.player_api.ContentOwner
import de.renmezo.oasisplayer.player_api.ContentResource
import de.renmezo.oasisplayer.player_api.VideoSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

internal object ContentResourceSerializer : KSerializer<ContentResource> {
    /**
     * Both directions share this String-to-JsonElement serializer, so on the wire the value is
     * always a single JSON object with arbitrary keys.
     */
    private val mapSerializer = MapSerializer(String.serializer(), JsonElement.serializer())
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): ContentResource {
        // The copy must be mutable because each known key is removed as it is read, so once the
        // constructor arguments are evaluated only the unknown keys remain.
        val map = decoder.decodeSerializableValue(mapSerializer).toMutableMap()
        // A key is removed even when its value is JSON null, so a null never ends up in extras. A
        // scalar field throws if its value is an object or array. A primitive of the wrong kind
        // becomes null, or false for the three flags. Example:
        // {"id":"a","title":null,"duration":"x","foo":1} gives id "a", title null, duration null
        // and extras {"foo":1}.
        return ContentResource(
                id = map.remove("id")?.takeIfNotNull()?.jsonPrimitive?.content,
                contentType = map.remove("contentType")?.takeIfNotNull()?.jsonPrimitive?.content,
                position = map.remove("position")?.takeIfNotNull()?.jsonPrimitive?.doubleOrNull,
                duration = map.remove("duration")?.takeIfNotNull()?.jsonPrimitive?.doubleOrNull,
                title = map.remove("title")?.takeIfNotNull()?.jsonPrimitive?.content,
                subtitle = map.remove("subtitle")?.takeIfNotNull()?.jsonPrimitive?.content,
                contentOwner = map.remove("contentOwner")?.takeIfNotNull()?.let { json().decodeFromJsonElement<ContentOwner?>(it) },
                vasLifecycleId = map.remove("vasLifecycleId")?.takeIfNotNull()?.jsonPrimitive?.content,
                adUrl = map.remove("adUrl")?.takeIfNotNull()?.jsonPrimitive?.content,
                sources = map.remove("sources")?.takeIfNotNull()?.let { json().decodeFromJsonElement<List<VideoSource>?>(it) },
                poster = map.remove("poster")?.takeIfNotNull()?.jsonPrimitive?.content,
                thumbnail = map.remove("thumbnail")?.takeIfNotNull()?.jsonPrimitive?.content,
                thumbnails = map.remove("thumbnails")?.takeIfNotNull()?.let { json().decodeFromJsonElement<List<ThumbnailSource>?>(it) },
                subtitles = map.remove("subtitles")?.takeIfNotNull()?.let { json().decodeFromJsonElement<List<Subtitle>?>(it) },
                audioTracks = map.remove("audioTracks")?.takeIfNotNull()?.let { json().decodeFromJsonElement<List<OasisAudioTrack>?>(it) },
                ageRestriction = map.remove("ageRestriction")?.takeIfNotNull()?.jsonPrimitive?.intOrNull,
                parentalRatingCategories = map.remove("parentalRatingCategories")?.takeIfNotNull()?.jsonPrimitive?.content,
                isRecommendation = map.remove("isRecommendation")?.takeIfNotNull()?.jsonPrimitive?.booleanOrNull
                        ?: false,
                showProductPlacement = map.remove("showProductPlacement")?.takeIfNotNull()?.jsonPrimitive?.booleanOrNull
                        ?: false,
                privoTixKey = map.remove("privoTixKey")?.takeIfNotNull()?.jsonPrimitive?.content,
                somQuery = map.remove("somQuery")?.takeIfNotNull()?.let { json().decodeFromJsonElement<ContentResource.SOMQuery?>(it) },
                onlyTriggeredAdsInStream = map.remove("onlyTriggeredAdsInStream")?.takeIfNotNull()
                    ?.jsonPrimitive?.booleanOrNull ?: false,
                map
        )
    }

    /**
     * Only set fields are written: nulls are skipped and the three flags appear only when true,
     * which matches the false default on decode. The example above therefore re-encodes as
     * {"id":"a","foo":1}.
     */
    override fun serialize(encoder: Encoder, value: ContentResource) {
        val json = mutableMapOf<String, JsonElement>()
        value.id?.let { json["id"] = JsonPrimitive(it) }
        value.contentType?.let { json["contentType"] = JsonPrimitive(it) }
        value.position?.let { json["position"] = JsonPrimitive(it) }
        value.duration?.let { json["duration"] = JsonPrimitive(it) }
        value.title?.let { json["title"] = JsonPrimitive(it) }
        value.subtitle?.let{ json["subtitle"] = JsonPrimitive(it) }
        value.contentOwner?.let { json["contentOwner"] = json().encodeToJsonElement(it) }
        value.vasLifecycleId?.let { json["vasLifecycleId"] = JsonPrimitive(it) }
        value.adUrl?.let { json["adUrl"] = JsonPrimitive(it) }
        value.sources?.let { json["sources"] = json().encodeToJsonElement(it) }
        value.poster?.let { json["poster"] = JsonPrimitive(it) }
        value.thumbnail?.let { json["thumbnail"] = JsonPrimitive(it) }
        value.thumbnails?.let { json["thumbnails"] = json().encodeToJsonElement(it) }
        value.subtitles?.let{ json["subtitles"] = json().encodeToJsonElement(it) }
        value.audioTracks?.let { json["audioTracks"] = json().encodeToJsonElement(it) }
        value.ageRestriction?.let { json["ageRestriction"] = JsonPrimitive(it) }
        value.parentalRatingCategories?.let { json["parentalRatingCategories"] = JsonPrimitive(it) }
        // takeIf { it } turns false into null, so the let block runs only for true.
        value.isRecommendation.takeIf { it }?.let { json["isRecommendation"] = JsonPrimitive(it) }
        value.showProductPlacement.takeIf { it }?.let { json["showProductPlacement"] = JsonPrimitive(it) }
        value.privoTixKey?.let { json["privoTixKey"] = JsonPrimitive(it) }
        value.somQuery?.let { json["somQuery"] = json().encodeToJsonElement(it) }
        value.onlyTriggeredAdsInStream.takeIf { it }?.let { json["onlyTriggeredAdsInStream"] = JsonPrimitive(it) }
        // Extras are merged last, so an extra whose key matches a modelled field replaces the
        // value written above.
        json.putAll(value.extras)
        encoder.encodeSerializableValue(mapSerializer, json)
    }

    /**
     * Maps an explicit JSON null to Kotlin null so the ?. chains treat it the same as a missing
     * key.
     */
    private fun JsonElement.takeIfNotNull(): JsonElement? = takeIf { it !is JsonNull }
}

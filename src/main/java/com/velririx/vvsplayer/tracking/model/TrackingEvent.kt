/*
 * Holds one player tracking event and flattens it into a string map for query parameters. The
 * with* methods set fields on the same instance and return it, so an event is built by chaining
 * them before createQueryMap is called. That method serializes the fields through defaultJson,
 * then lays the transient optional entries over them.
 */
package com.velririx.vvsplayer.tracking.model

import androidx.annotation.Keep
import app.player3.defaultJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * A player tracking event, serialized to JSON and flattened into a query map.
 */
@Serializable
@Keep
internal class TrackingEvent {
    /**
     * Setters are private, so these fields change only through the with* methods.
     */
    var eventName: EventName? = null
        private set
    var technologyType: String? = null
        private set
    var clientName: String? = null
        private set
    var lifecycleId: String? = null
        private set
    /**
     * It has no public getter, but as a serialized property it still reaches the query map.
     */
    private var deviceModel: String? = null

    /**
     * Transient keeps this map out of the JSON, and createQueryMap merges it in separately.
     */
    @Transient
    private val optionalDataMap = HashMap<String, String>()
    val optionalData: Map<String, String>
        get() = optionalDataMap

    fun createQueryMap(): Map<String, String> {
        // Each value is its JSON element's content, so eventName PAUSE becomes its SerialName
        // "Pause".
        val map =
            defaultJson.encodeToJsonElement(this).jsonObject.entries.associate {
                // A nested object or array falls back to its JSON text, and JsonNull is a
                // primitive, so an emitted null field becomes the string "null".
                it.key to ((it.value as? JsonPrimitive)?.content ?: it.value.toString())
            }
                .toMutableMap()

        // Optional entries go in last, so an optional key such as clientName replaces the
        // serialized field's value.
        map.putAll(optionalData)
        return map
    }

    override fun toString(): String {
        val optionalDataString = StringBuilder()
        for ((key, value) in optionalDataMap) {
            optionalDataString.append(key).append("=").append(value)
                .append(", ")
        }
        return "TrackingEvent{" +
                (if (eventName != null) "eventName=$eventName" else "") +
                (if (lifecycleId != null) ", lifecycleId=$lifecycleId" else "") +
                (if (deviceModel != null) ", deviceModel=$deviceModel" else "") +
                (if (clientName != null) ", clientName=$clientName" else "") +
                (if (technologyType != null) ", technologyType=$technologyType" else "") +
                (if (optionalDataString.isEmpty()) "" else optionalDataString.insert(
                    0, ", "
                ).replace(optionalDataString.length - 2, optionalDataString.length, "")) +
                "}"
    }

    fun withEventName(eventName: EventName?): TrackingEvent {
        this.eventName = eventName
        return this
    }

    fun withLifecycleId(lifecycleId: String?): TrackingEvent {
        this.lifecycleId = lifecycleId
        return this
    }

    fun withDeviceModel(deviceModel: String?): TrackingEvent {
        this.deviceModel = deviceModel
        return this
    }

    fun withClientName(clientName: String?): TrackingEvent {
        this.clientName = clientName
        return this
    }

    fun withTechnologyType(technologyType: String?): TrackingEvent {
        this.technologyType = technologyType
        return this
    }

    /**
     * Setting an existing key overwrites its earlier value.
     */
    fun withOptionalData(key: String, value: String): TrackingEvent {
        optionalDataMap[key] = value
        return this
    }
}

/*
 * Holds the common payload that every tracking event shares. Device fields and client time are
 * fixed when the event is constructed. Session, installation, version and device-type fields are
 * computed on each buildPayload call from lateinit dependencies that must be assigned first, which
 * EventTracker does before building. Subclasses add their own entries by overriding buildPayload
 * and adding to the super map.
 */
package app.tracking.events

import android.os.Build
import app.core2.ApplicationProperties
import app.session.SessionIdProvider
import app.tracking.module.InstallationIdentity
import device2.DevicePlatform
import java.util.Date
import kotlin.random.Random

sealed class BaseEvent(
    val path: String,
    private val deviceManufacturerPair: Pair<String, String> = "device_manufacturer" to Build.MANUFACTURER,
    private val deviceModelPair: Pair<String, String> = "device_model" to Build.MODEL,
    private val devicePlatformPair: Pair<String, String> = "device_platform" to "android",
    private val eventTypePair: Pair<String, String>,
    private val clientTimePair: Pair<String, Long> = "client_time" to Date().time
) {
    val eventType: Pair<String, String>
        get() = eventTypePair

    /**
     * Pads the number to six digits, so 42 becomes "000042". nextInt(999999) yields a value from 0
     * to 999998.
     */
    private fun generateSessionSuffix(): String = "%06d".format(Random.nextInt(999999))

    /**
     * FireTv is checked first, so a device matching several flags gets the earliest label, and a
     * device matching none falls back to "tv".
     */
    private fun deviceTpePair(): Pair<String, String> = "device_type" to  if (platform.isFireTv) {
        "set-top-box"
    } else if (platform.isPhone) {
        "phone"
    }  else if (platform.isTablet) {
        "tablet"
    } else {
        "tv"
    }

    private fun producerVersionPair(): Pair<String, String> = "producer_version" to "${applicationProperties.packageName}:${applicationProperties.version.versionCode}"

    /**
     * A fresh random suffix is drawn on each call, so two buildPayload calls on one event give
     * different session ids.
     */
    private fun sessionIdPair(): Pair<String, String> = "session_id" to "${sessionIdProvider.prefix}${generateSessionSuffix()}"

    private fun installationIdPair(): Pair<String, String> = "session_installation_id" to sessionIdsProducer.getInstallationId()

    private fun instanceIdPair(): Pair<String, String> = "session_instance_id" to sessionIdsProducer.getSessionId()

    open fun buildPayload(): Map<String, Any?> = mapOf(
        deviceManufacturerPair,
        deviceModelPair,
        devicePlatformPair,
        deviceTpePair(),
        eventTypePair,
        clientTimePair,
        sessionIdPair(),
        instanceIdPair(),
        installationIdPair(),
        producerVersionPair()
    )

    @Volatile
    lateinit var sessionIdProvider: SessionIdProvider

    @Volatile
    lateinit var applicationProperties: ApplicationProperties

    @Volatile
    lateinit var sessionIdsProducer: InstallationIdentity

    @Volatile
    var sequenceNumber: Int = 0

    @Volatile
    lateinit var platform: DevicePlatform
}

/*
 * Holds the client identity and anonymous device id that AuthServiceApi posts to auth/anonymous.
 */
package de.ixviren.domain.authentication.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from SerialName, not from the property names.
 */
@Serializable
@Keep
internal data class AnonymousUserRequestBody(
    @SerialName("client_id") val clientId: String,
    @SerialName("client_name") val clientName: String,
    @SerialName("anon_device_id") val anonDeviceId: String,
)

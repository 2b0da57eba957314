/*
 * Token reply decoded from both auth/anonymous and auth/refresh.
 */
package de.ixviren.domain.authentication.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only refresh_token may be missing from the JSON, and it then becomes null; a missing
 * access_token or expires_in makes decoding fail.
 */
@Serializable
@Keep
internal data class AuthRegistrationResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresInSeconds: Long,
)

package de.ixviren.domain.authentication.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a second-device login poll: the tokens once the login is done, or an error code and
 * message.
 */
@Serializable
@Keep
internal data class LoginPollingResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresInSeconds: Long? = null,
    @SerialName("code") val code: String? = null,
    @SerialName("message") val message: String? = null,
)

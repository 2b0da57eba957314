package de.ixviren.domain.authentication.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the data to be sent to the backend for refreshing an authentication token.
 *
 * @property refreshToken The refresh token to be used for refreshing the authentication token.
 * @property clientId The client ID associated with the authentication token request.
 * @property clientName The name of the client associated with the authentication token request.
 */
@Keep
@Serializable
internal data class RefreshTokenRequestBody(
    @SerialName("refresh_token")
    val refreshToken:String,
    @SerialName("client_id")
    val clientId:String,
    @SerialName("client_name")
    val clientName:String
)

package auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {

    /** The device-specific identifier which can be used for authentication. */
    val deviceId: String

    /**
     * It is a StateFlow, so a new collector gets the current AuthData at once.
     */
    fun observeAuthData(): StateFlow<AuthData>

    /** The current access token, read synchronously from [observeAuthData]; null when there is none. */
    fun userToken(): String? = observeAuthData().value.accessToken

    /**
     * Emits only Unit: collectors learn that something happened, not what.
     */
    fun observeEvents(): Flow<Unit>

    /** Requests an auth code. */
    suspend fun requestAuthCode(scope: String): Result<SecondDeviceUrls>

    suspend fun loginWithToken(token: String): Result<AuthResult>

    fun saveRegistration(registration: AuthRegistration, loginMechanism: LoginMechanism)

    /** Requests a new access token. */
    suspend fun fetchAccessToken(): Result<String>

    suspend fun fetchRefreshToken(): Result<String>

    suspend fun revokeSession(): Result<Unit>

    suspend fun clearSession(): Result<Unit>
}

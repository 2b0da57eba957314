/*
 * Keeps the latest auth registration response in a named preferences store and exposes it as a
 * StateFlow of AuthData. Writes go through the cipher first; if that fails, the response is
 * written as plain JSON instead. Reads try the encrypted entry first. If only a plain-text copy
 * exists, they use it and then try to move it into encrypted storage. Which pair of keys is used
 * depends on the stored registered status. Because of that, the store methods set the status
 * before saving. Every store or clear finishes by rebuilding the flow's value from storage.
 */
package de.ixviren.domain.authentication.internal

import auth.AuthData
import auth.AuthDevicePreferencesConfig as AuthDevicePreferences
import auth.LoginMechanism
import app.auth2.Cipher
import app.auth2.EncryptionFallbackException
import app.auth2.LoggerDelegateFactory
import app.auth2.logD
import app.auth2.logE
import app.nonfatal.NonFatalReportSink
import o20.JsonHolder
import p20.TimeProvider
import preferences.PreferencesProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

internal class AuthResponseStore(
    storageFactory: PreferencesProvider,
    private val devicePrefsConfig: AuthDevicePreferences,
    private val timeProvider: TimeProvider,
    private val cipher: Cipher,
    private val errorReporter: NonFatalReportSink,
) {
    private val prefs = storageFactory.getNamedStore(STORAGE_PREFS)

    private val logger by LoggerDelegateFactory.create()

    /**
     * Built by reading storage during construction, so prefs and logger must be declared above it.
     * That first read may already remove or migrate plain-text entries.
     */
    private val authState =
        MutableStateFlow(createAuthState())

    fun storeAnonymousAuth(authResponse: AuthRegistrationResponse) {
        // Status is written false before saving so that the key helpers pick the anonymous keys.
        // Registered entries and the login mechanism are dropped so the rebuilt state shows no
        // stale registered data.
        prefs.putBoolean(PREF_AUTH_STATUS, false)
        prefs.remove(PREF_AUTH)
        prefs.remove(PREF_ENCRYPTED_REGISTERED_AUTH)
        prefs.remove(PREF_LOGIN_MECHANISM)
        saveAuthResponse(authResponse)
    }

    fun storeAuthenticated(
        authResponse: AuthRegistrationResponse,
        mechanism: LoginMechanism,
    ) {
        // Setting status true first makes saveAuthResponse write under the registered keys.
        // Anonymous entries are left in place.
        prefs.putBoolean(PREF_AUTH_STATUS, true)
        prefs.putString(PREF_LOGIN_MECHANISM, mechanism.serializationId)
        saveAuthResponse(authResponse)
    }

    fun clearAuth() {
        prefs.remove(PREF_AUTH_STATUS)
        prefs.remove(PREF_LOGIN_MECHANISM)
        prefs.remove(PREF_AUTH)
        prefs.remove(PREF_ENCRYPTED_REGISTERED_AUTH)
        prefs.remove(PREF_TOKEN_EXPIRATION_TIME)

        // Status is already removed at this point, so the rebuilt state reads the anonymous keys.
        // They are wiped only when forcedAnonymousDeviceId is non-null; otherwise an earlier
        // anonymous token becomes the access token again.
        devicePrefsConfig.forcedAnonymousDeviceId?.let {
            prefs.remove(PREF_ANONYMOUS_AUTH_DATA)
            prefs.remove(PREF_ENCRYPTED_ANONYMOUS_AUTH)
        }

        authState.update { createAuthState() }
    }

    fun getAccessToken(): String? {
        // Served from the cached state, unlike getRefreshToken, which decrypts storage on every
        // call and may trigger a migration.
        return authState.value.accessToken
    }

    fun getRefreshToken(): String? {
        val unencryptedKey = unencryptedAuthKey()
        val encryptedKey = encryptedAuthKey()
        return readStoredAuthResponse(unencryptedKey, encryptedKey)?.refreshToken
    }

    fun isRegistered(): Boolean = prefs.getBoolean(PREF_AUTH_STATUS, false)

    fun isTokenExpired(): Boolean {
        val currentTimeMillis = timeProvider.currentTimeMillis()
        val expirationTime = getTokenExpirationTime()
        // With no stored expiration the default 0 is compared, so the token counts as expired.
        // Equal values count as not expired: stored 5000 and now 5000 gives false.
        return expirationTime < currentTimeMillis
    }

    /**
     * Emits the current auth state now, and on every subsequent store/clear.
     */
    fun getAuthState(): StateFlow<AuthData> = authState.asStateFlow()

    fun saveAuthResponse(authResponse: AuthRegistrationResponse) {
        val unencryptedAuthKey = unencryptedAuthKey()
        val encryptedAuthKey = encryptedAuthKey()
        saveAuthResponse(authResponse, unencryptedAuthKey, encryptedAuthKey)

        // For example, expiresInSeconds 3600 stores now plus 3,600,000 ms as epoch millis. This is
        // written even when the response itself fell back to plain text.
        val expirationMillis = timeProvider.currentTime.plusSeconds(authResponse.expiresInSeconds)
        prefs.putLong(PREF_TOKEN_EXPIRATION_TIME, expirationMillis.toEpochMilli())

        logger.activeSink()?.logD {
            "Stored token expiration time to $expirationMillis from expires_in=${authResponse.expiresInSeconds}s"
        }

        authState.update { createAuthState() }
    }

    private fun saveAuthResponse(
        authResponse: AuthRegistrationResponse,
        unencryptedAuthKey: String,
        encryptedAuthKey: String,
    ) {
        // Any exception from encoding, encrypting or writing switches to the plain-text path
        // below.
        runCatching {
            writeEncryptedAuthResponse(encryptedAuthKey, authResponse)
            // Remove old unencrypted storage after successful encryption
            prefs.remove(unencryptedAuthKey)
            logger.activeSink()?.logD { "Successfully stored encrypted auth response" }
        }.onFailure { error ->
            logger.activeSink()?.logE(error) { "Failed to encrypt auth response, falling back to unencrypted storage" }
            errorReporter.report(
                EncryptionFallbackException(
                    "Auth response encryption failed, using fallback",
                    error,
                    unencryptedAuthKey,
                ),
            )
            // Fallback to unencrypted storage if encryption fails
            runCatching {
                JsonHolder.json.encodeToString(
                    AuthRegistrationResponse.serializer(),
                    authResponse,
                )
            }.onSuccess { json ->
                prefs.putString(unencryptedAuthKey, json)
            }
            // Drops any older encrypted value, which would otherwise win over the fresh plain-text
            // copy on the next read. If JSON encoding also fails, neither key holds a response.
            prefs.remove(encryptedAuthKey)
        }
    }

    private fun readStoredAuthResponse(
        unencryptedAuthKey: String,
        encryptedAuthKey: String,
    ): AuthRegistrationResponse? {
        // A null here means the encrypted key is absent or its content could not be decrypted or
        // parsed.
        val decrypted = decryptAuthResponse(encryptedAuthKey)
        if (decrypted != null) {
            // Successfully read encrypted data, remove old unencrypted data if present
            if (prefs.contains(unencryptedAuthKey)) {
                logger.activeSink()?.logD { "Migrating: removing old unencrypted auth response after successful encrypted read" }
                prefs.remove(unencryptedAuthKey)
            }
            return decrypted
        }

        // Fallback to unencrypted data
        val existing = prefs.getString(unencryptedAuthKey)
        val decoded = existing?.let {
            runCatching {
                JsonHolder.json.decodeFromString(AuthRegistrationResponse.serializer(), it)
            }.getOrNull()
        }

        // A failed migration keeps the plain-text copy, so the next read tries again.
        if (decoded != null) {
            logger.activeSink()?.logD { "Using unencrypted auth response (migration pending or encryption disabled)" }
            // Migrate to encrypted storage (best effort)
            migrateAuthResponse(unencryptedAuthKey, encryptedAuthKey, decoded)
        }

        return decoded
    }

    private fun getTokenExpirationTime(): Long = prefs.getLong(PREF_TOKEN_EXPIRATION_TIME, 0)

    /**
     * The access token goes through readStoredAuthResponse, so rebuilding the state can rewrite
     * storage.
     */
    private fun createAuthState() = AuthData(
        hasRegisteredToken = isRegistered(),
        accessToken = readStoredAuthResponse(unencryptedAuthKey(), encryptedAuthKey())?.accessToken,
        loginMechanism = readLoginMechanism(),
    )

    private fun readLoginMechanism(): LoginMechanism? {
        val raw = prefs.getString(PREF_LOGIN_MECHANISM)
        return raw?.let { LoginMechanism.fromSerializationId(it) }
    }

    /**
     * Both key helpers read the status on each call, so the key choice follows the latest value
     * written to PREF_AUTH_STATUS.
     */
    private fun unencryptedAuthKey(): String = if (isRegistered()) {
        PREF_AUTH
    } else {
        PREF_ANONYMOUS_AUTH_DATA
    }

    private fun encryptedAuthKey(): String = if (isRegistered()) {
        PREF_ENCRYPTED_REGISTERED_AUTH
    } else {
        PREF_ENCRYPTED_ANONYMOUS_AUTH
    }

    private fun migrateAuthResponse(
        unencryptedAuthKey: String,
        encryptedAuthKey: String,
        authResponse: AuthRegistrationResponse,
    ) {
        runCatching {
            writeEncryptedAuthResponse(encryptedAuthKey, authResponse)
            prefs.remove(unencryptedAuthKey)
            logger.activeSink()?.logD { "Successfully migrated auth response from unencrypted to encrypted storage" }
        }.onFailure { error ->
            logger.activeSink()?.logE(error) { "Failed to migrate auth response to encrypted storage" }
            errorReporter.report(
                MigrationFailedException(
                    "Failed to migrate auth response to encrypted storage",
                    error,
                    unencryptedAuthKey,
                    encryptedAuthKey,
                ),
            )
        }
    }

    private fun writeEncryptedAuthResponse(
        encryptedAuthKey: String,
        authResponse: AuthRegistrationResponse,
    ) {
        val json = Json.encodeToString(
            AuthRegistrationResponse.serializer(),
            authResponse,
        )
        val encrypted = cipher.encrypt(json)
        prefs.putString(encryptedAuthKey, encrypted)
    }

    private fun decryptAuthResponse(encryptedAuthKey: String): AuthRegistrationResponse? {
        return runCatching {
            // This return leaves decryptAuthResponse with null directly, so a missing key is
            // neither logged nor reported.
            val encrypted = prefs.getString(encryptedAuthKey) ?: return null
            val decrypted = cipher.decrypt(encrypted)
            Json.decodeFromString(AuthRegistrationResponse.serializer(), decrypted)
        }.onFailure { error ->
            logger.activeSink()?.logE(error) { "Failed to decrypt auth response from key: $encryptedAuthKey" }
            errorReporter.report(
                DecryptionFailedException(
                    "Failed to decrypt stored auth response",
                    error,
                    encryptedAuthKey,
                ),
            )
        }.getOrNull()
    }

    /**
     * Registered and anonymous responses each have one plain-text key and one encrypted key.
     */
    companion object {
        private const val STORAGE_PREFS = "DefaultSharedPrefs"
        private const val PREF_AUTH_STATUS = "status"
        private const val PREF_AUTH = "auth"
        private const val PREF_ENCRYPTED_REGISTERED_AUTH = "encrypted_registered_auth"
        private const val PREF_ANONYMOUS_AUTH_DATA = "PREF_ANONYMOUS_AUTH_DATA"
        private const val PREF_ENCRYPTED_ANONYMOUS_AUTH = "encrypted_anonymous_auth"
        private const val PREF_TOKEN_EXPIRATION_TIME = "PREF_TOKEN_EXPIRATION_TIME"
        private const val PREF_LOGIN_MECHANISM = "login_mechanism"
    }
}

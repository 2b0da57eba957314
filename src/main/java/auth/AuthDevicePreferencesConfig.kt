/*
 * Wraps a single nullable device id string as a configuration value.
 */
package auth

data class AuthDevicePreferencesConfig(
    val forcedAnonymousDeviceId: String?,
)

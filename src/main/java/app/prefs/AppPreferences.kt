/*
 * Declares app-wide preference accessors: flags, identifiers, a session id and a pending token,
 * with setters for only some of them. The deprecation steers new settings into their own
 * preference types instead of growing this interface, so callers should prefer an existing
 * dedicated preference.
 */
package app.prefs

@Deprecated("Create your own preference or find an existing one")
interface AppPreferences {
  fun getPpid(): String

  fun getUnsetValue(): Int

  fun getSessionId(): String?

  fun setRegwallEnabled(isEnabled: Boolean)

  fun isConsentGiven(): Boolean

  fun isPersonalized(): Boolean

  fun isMobileDataEnabled(): Boolean

  fun getAnonymousId(): String?

  fun getStoredValue(): String?

  fun isAccountAdsEnabled(): Boolean

  fun isWallShown(): Boolean

  fun setAnonymousId(value: String?)

  fun getPendingToken(): String?

  fun consumeAppCrashRequested(): Boolean

  fun setMobileDataEnabled(value: Boolean)

  fun isMaintenanceMode(): Boolean

  fun isQaEnvironment(): Boolean

  fun isVerified(): Boolean

  /**
   * Marks the device as logged out (persisted), e.g. when the splash finds no access token.
   */
  fun setLoggedOut(isLoggedOut: Boolean)
}

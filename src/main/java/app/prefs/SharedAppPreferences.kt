/*
 * Implements AppPreferences over one named key-value store obtained from PreferencesProvider,
 * writing each persisted value under a fixed key from the companion object. The QA flag's key
 * comes from a string resource instead, and the PPID is delegated to the ModelNameSupplier.
 * Boolean reads default to false when the key is absent.
 */
package app.prefs

import android.content.Context
import de.renmezo.pluggable.core.R
import device2.ModelNameSupplier
import preferences.PreferencesProvider

/**
 * Only regwall, mobile data, anonymous id, account ads, crash request, logged-out and QA flag persist
 * in the named store. The other values are private fields with no setters here, so they stay false or
 * null for each instance.
 */
class SharedAppPreferences(
  private val context: Context,
  private val ppidProvider: ModelNameSupplier,
  preferencesProvider: PreferencesProvider
) : AppPreferences {
  /**
   * Every persisted value shares this single store, so the key strings in the companion must stay
   * distinct from one another.
   */
  private val preferences = preferencesProvider.getNamedStore(PREF_USER_PREFS_NAME)
  /**
   * Returned by getUnsetValue; fixed at -1 for the instance's lifetime.
   */
  private val unsetValue = -1
  /**
   * Resolved once at construction, so the Context must already be able to read resources when this
   * class is created.
   */
  private val qaEnvironmentKey: String = context.getString(R.string.setting_joyn_qa_environment_key)
  /**
   * Nothing in this class assigns it, so isVerified returns false.
   */
  private var verified = false

  override fun getPpid(): String {
    return ppidProvider.get()
  }

  override fun getUnsetValue(): Int {
    return unsetValue
  }

  override fun getSessionId(): String? {
    return sessionId
  }

  override fun setRegwallEnabled(isEnabled: Boolean) {
    preferences.putBoolean(PREF_REGWALL_ENABLED, isEnabled)
  }

  override fun isConsentGiven(): Boolean {
    return consentGiven
  }

  override fun isPersonalized(): Boolean {
    return personalized
  }

  override fun isMobileDataEnabled(): Boolean {
    return preferences.getBoolean(PREF_MOBILE_DATA_ENABLED, false)
  }

  override fun getAnonymousId(): String? {
    return preferences.getString(PREF_ANONYMOUS_ID)
  }

  override fun getStoredValue(): String? {
    return storedValue
  }

  override fun isAccountAdsEnabled(): Boolean {
    return preferences.getBoolean(PREF_VID_ACCOUNT_ADS_ENABLED, false)
  }

  override fun isWallShown(): Boolean {
    return wallShown
  }

  override fun setAnonymousId(id: String?) {
    preferences.putString(PREF_ANONYMOUS_ID, id)
  }

  override fun getPendingToken(): String? {
    return pendingToken
  }

  /**
   * Read-then-clear: it returns the stored flag and writes false back. Example: with true stored,
   * the first call returns true and a second call returns false until setAppCrashRequested(true)
   * runs again.
   */
  override fun consumeAppCrashRequested(): Boolean {
    val appCrashRequested = preferences.getBoolean(PREF_APP_CRASH_REQUESTED, false)
    setAppCrashRequested(false)
    return appCrashRequested
  }

  override fun setMobileDataEnabled(isEnabled: Boolean) {
    preferences.putBoolean(PREF_MOBILE_DATA_ENABLED, isEnabled)
  }

  override fun isMaintenanceMode(): Boolean {
    return maintenanceMode
  }

  /**
   * Unlike the other flags, this key comes from a string resource rather than the companion
   * object.
   */
  override fun isQaEnvironment(): Boolean {
    return preferences.getBoolean(qaEnvironmentKey, false)
  }

  override fun isVerified(): Boolean {
    return verified
  }

  override fun setLoggedOut(isLoggedOut: Boolean) {
    preferences.putBoolean(PREF_LOGGED_OUT, isLoggedOut)
  }

  /**
   * This is not part of AppPreferences, so only holders of the concrete type can set the flag that
   * consumeAppCrashRequested clears.
   */
  fun setAppCrashRequested(isRequested: Boolean) {
    preferences.putBoolean(PREF_APP_CRASH_REQUESTED, isRequested)
  }

  private var sessionId: String? = null
  private var consentGiven = false
  private var personalized = false
  private var pendingToken: String? = null
  private var wallShown = false
  private var storedValue: String? = null
  private var maintenanceMode = false

  companion object {
    /**
     * These strings are the keys already written to storage; changing one leaves values saved
     * under the old key unread.
     */
    private const val PREF_USER_PREFS_NAME = "core.pref.USER_PREFS_NAME"
    private const val PREF_REGWALL_ENABLED = "PREF_REGWALL_ENABLED_AT_APPLICATION_STARTUP"
    private const val PREF_MOBILE_DATA_ENABLED = "PREF_MOBILE_DATA_ENABLED"
    /**
     * The stored key text differs from the constant's name, so search for the string itself when
     * tracing where this id is read.
     */
    private const val PREF_ANONYMOUS_ID = "WEB_ANONYMOUS_ID"
    private const val PREF_VID_ACCOUNT_ADS_ENABLED = "PREF_VID_ACCOUNT_ADS_ENABLED"
    private const val PREF_APP_CRASH_REQUESTED = "PREF_APP_CRASH_REQUESTED"
    private const val PREF_LOGGED_OUT = "PREF_LOGGED_OUT"
  }
}

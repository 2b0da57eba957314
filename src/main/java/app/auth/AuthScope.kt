package app.auth

/**
 * Authentication scope, represented by its String value.
 */
enum class AuthScope(val scope: String) {
  /**
   * Scope values differ from constant names: REGISTRATION holds "register".
   */
  LOGIN("login"),
  REGISTRATION("register")
}

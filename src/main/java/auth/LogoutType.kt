/*
 * Logout reasons, each carrying the label placed in LogoutEvent properties.
 */
package auth

enum class LogoutType(
    val label: String,
) {
    AUTO_FORCED("auto-logout-forced"),
    AUTO_SOFT("auto-logout-soft"),
    MANUAL("manual"),
    ALL_DEVICES("logout-from-all-devices"),
    ;
}

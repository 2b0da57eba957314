/*
 * Account, app, tenant, platform and player identity settings plus a logging toggle, handed to
 * adapters.
 */
package npaw.analytics

data class NpawConfig(
    val accountCode: String,
    val appName: String,
    val appReleaseVersion: String,
    val tenant: String,
    val platform: String,
    val enableLogs: Boolean,
    val playerVersion: String,
    val playerName: String,
)

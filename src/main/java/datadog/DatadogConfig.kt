/*
 * An immutable settings bundle that DatadogSdkInitializer reads for SDK, logs and reporting setup.
 */
package datadog

data class DatadogConfig(
    val applicationId: String,
    val clientToken: String,
    val appVariant: String,
    val environment: String,
    val trackingEnabled: Boolean,
    val reportNonFatalEnabled: Boolean,
    val devModeEnabled: Boolean,
)

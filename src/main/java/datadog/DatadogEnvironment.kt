/*
 * A fixed set of environments, each paired with its lowercase name.
 */
package datadog

enum class DatadogEnvironment(
    val environmentName: String,
) {
    PROD("prod"),
    STAGE("stage"),
    DEV("dev"),
}

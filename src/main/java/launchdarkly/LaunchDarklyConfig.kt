/*
 * Settings for the flag client: logging, environment key, starting context and init timeout.
 */
package launchdarkly

import featureflags.FlagContext

internal data class LaunchDarklyConfig(
  val enableLogging: Boolean,
  val apiKey: Environment2,
  val defaultContext: FlagContext,
  val initializationTimeoutSeconds: Int = 10
)

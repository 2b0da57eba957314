/*
 * Gives a delegated Logger under the name AdsSdk, passing configureLogger so that its LogConfig
 * backend is set to LogBackend.LOG.
 */
package ads4

import app.logging.LogBackend
import app.logging.LogConfig
import app.logging.Logger
import app.logging.loggerFor
import kotlin.properties.ReadOnlyProperty

internal fun logger(): ReadOnlyProperty<Any, Logger> =
  loggerFor("AdsSdk", ::configureLogger)

private fun configureLogger(featureLogger: LogConfig) {
  featureLogger.backend = LogBackend.LOG
}

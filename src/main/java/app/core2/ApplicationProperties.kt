/*
 * Immutable bundle of build type, version, package name and environment, marked deprecated in
 * favour of injecting each property separately.
 */
package app.core2

import app.version.AppVersion
import build.BuildType
import environment.Environment2

@Deprecated("Not needed, only used for EventCollector. Replace with injection of the properties you need")
data class ApplicationProperties(
    val buildType: BuildType,
    val version: AppVersion,
    val packageName: String,
    val environment: Environment2,
)

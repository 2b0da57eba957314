/*
 * Decides whether the running app's semantic version satisfies a config map from version strings
 * to comparison symbols. An empty or absent map always matches. Otherwise one matching entry is
 * enough, so a map with one failing and one passing entry gives true.
 */
package app.warning

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.version.AppVersion
import app.version.SemanticVersion

class AppVersionChecker(
    appVersion: AppVersion,
    private val nonFatalReporter: NonFatalReportSink
) {
    private val appVersion: SemanticVersion = appVersion.semanticVersion

    fun matchesAppVersions(appVersionsPredicate: Map<String, String>?): Boolean {
        if (appVersionsPredicate.isNullOrEmpty()) {
            return true
        }

        return appVersionsPredicate.any { (version, operation) ->
            val semanticVersionFromConfig = SemanticVersion.parse(version)
            // Symbols are matched exactly against the enum, so a symbol such as "=>" or " >="
            // finds no operator and takes the invalid-entry path.
            val operator = VersionOperator.entries.find { it.symbol == operation }
            // An invalid entry is reported and counts as a match
            if (semanticVersionFromConfig == null || operator == null) {
                // The report is handed to the sink and never thrown, so the check goes on to
                // return true.
                val threw = InvalidConfigurationException("Received invalid configuration, version: $version operation: $operation")
                nonFatalReporter.report(threw)
                return@any true
            }

            when (operator) {
                VersionOperator.GREATER -> appVersion > semanticVersionFromConfig
                VersionOperator.GREATER_EQUALS -> appVersion >= semanticVersionFromConfig
                VersionOperator.EQUALS -> appVersion == semanticVersionFromConfig
                VersionOperator.SMALLER_EQUALS -> appVersion <= semanticVersionFromConfig
                VersionOperator.SMALLER -> appVersion < semanticVersionFromConfig
            }
        }
    }

    /**
     * The string form of each comparison as it appears in config values.
     */
    private enum class VersionOperator(val symbol: String) {
        GREATER(">"),
        GREATER_EQUALS(">="),
        EQUALS("="),
        SMALLER_EQUALS("<="),
        SMALLER("<")
    }
}

private class InvalidConfigurationException(
    message: String
) : NonFatalReport.ImportantReport(message)

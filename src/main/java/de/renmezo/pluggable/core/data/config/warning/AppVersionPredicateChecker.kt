/*
 * Decides whether the running app version satisfies a map of version-to-operator predicates. The
 * current version is converted to a SemVer once, at construction, and each entry is compared
 * against it. Entries whose version or operator cannot be parsed are reported through the
 * NonFatalReporter.
 */
package de.renmezo.pluggable.core.data.config.warning

import version.AppVersion
import version.SemVer

import reporting.NonFatalReporter

class AppVersionPredicateChecker(appVersion: AppVersion, private val nonFatalReporter: NonFatalReporter) {
    private val currentSemVer: SemVer = appVersion.toSemVer()

    private enum class ComparisonOperator(
        val value: String
    ) {
        GREATER(">"),
        GREATER_EQUALS(">="),
        EQUALS("="),
        SMALLER_EQUALS("<="),
        SMALLER("<");
    }

    /**
     * Returns true when the map is null or empty, or when any one entry matches, so entries
     * combine as OR and checking stops at the first match; e.g. current 2.3.0 with {"2.0.0" to
     * ">=", "3.0.0" to "<"} passes on the first entry.
     */
    fun isAppVersionApplicable(appVersionsPredicate: Map<String, String>?): Boolean {
        return if (!appVersionsPredicate.isNullOrEmpty()) {
            appVersionsPredicate.any { (predicateVersion, predicateOperation) ->
                val semVer = SemVer.parse(predicateVersion)
                // Operators are matched by exact string, so an operator with extra spaces or an
                // unlisted one such as "!=" yields null.
                val operator = ComparisonOperator.entries.firstOrNull { it.value == predicateOperation }
                if (semVer != null && operator != null) {
                    when (operator) {
                        ComparisonOperator.GREATER -> currentSemVer.compareTo(semVer) > 0
                        ComparisonOperator.GREATER_EQUALS -> currentSemVer.compareTo(semVer) >= 0
                        ComparisonOperator.EQUALS -> currentSemVer == semVer
                        ComparisonOperator.SMALLER_EQUALS -> currentSemVer.compareTo(semVer) <= 0
                        ComparisonOperator.SMALLER -> currentSemVer.compareTo(semVer) < 0
                    }
                } else {
                    // An unparsable entry is reported and treated as applicable
                    nonFatalReporter.report(
                        InvalidUserInfoScreenPredicate("Received invalid configuration, version: $predicateVersion operation: $predicateOperation")
                    )
                    true
                }
            }
        } else {
            true
        }
    }
}

/*
 * Names each reporting backend; keys the registry's reporter map and the routing of reports.
 */
package app.nonfatal

enum class ReporterType { CRASHLYTICS, SENTRY, DATADOG }

/*
 * Wraps a directions-building failure message as an important non-fatal report.
 */
package de.ixviren.mobile.app.navigation

import app.nonfatal.NonFatalReport

internal class DirectionsBuildException(override val message: String) : NonFatalReport.ImportantReport(message = message)

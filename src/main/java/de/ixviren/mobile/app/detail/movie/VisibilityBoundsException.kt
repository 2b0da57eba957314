/*
 * Wraps a failed visibility-bounds lookup as a minor non-fatal report.
 */
package de.ixviren.mobile.app.detail.movie

import app.nonfatal.NonFatalReport

internal class VisibilityBoundsException(ex: Exception) :
    NonFatalReport.MinorReport("Failed to retrieve the visibility bounds.", ex)

package de.ixviren.mobile.app.splash

import app.nonfatal.ReportTag

/**
 * Identifies errors that occur during app start.
 */
object AppStartTag : ReportTag {
    /**
     * Shared by every splash report type whose tag override points to this object.
     */
    override val value: String = "AppStart"
}

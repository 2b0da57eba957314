/*
 * Reports an important non-fatal error when AppEarlyInitializer has not recorded its run by the
 * time verifyInitialized is called.
 */
package de.ixviren.mobile.app.startup

import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport

class StartupCheck {

    fun verifyInitialized() {
        if (!AppEarlyInitializer.wasInitialized()) {
            ErrorReportRegistry.report(MissingInitializerException())
        }
    }

    private class MissingInitializerException : NonFatalReport.ImportantReport(
        "MobileApp onCreate was executed without StartupInitializer execution"
    )

}

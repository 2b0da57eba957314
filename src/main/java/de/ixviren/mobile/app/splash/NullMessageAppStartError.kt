/*
 * Report with no tag override whose message getter always throws NullPointerException.
 */
package de.ixviren.mobile.app.splash

import app.nonfatal.NonFatalReport

class NullMessageAppStartError : NonFatalReport.ImportantReport() {
    override val message: String
        get() = throw NullPointerException()
}

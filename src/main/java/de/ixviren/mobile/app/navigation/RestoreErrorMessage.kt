/*
 * Supplies the log text used when restoring the home activity's state fails.
 */
package de.ixviren.mobile.app.navigation

class RestoreErrorMessage : () -> String {
    override fun invoke(): String {
        return "Error while restoring home activity state."
    }
}

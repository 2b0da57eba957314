/*
 * Supplies the log text used when a registration wall intent is processed.
 */
package de.ixviren.mobile.app.navigation

class RegWallIntentMessage : () -> String {
    override fun invoke(): String {
        return "Processing RegWall Intent"
    }
}

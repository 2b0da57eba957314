/*
 * Logs one fixed line under an automation tag for hidden additional info.
 */
package app.player3

import logging.Logger

object PlayerAutomationLogger {

    fun logAdditionalInfoHidden() {
        with(Logger.tag("|PLAYER_AUTOMATION_LOG>")) {
            log("Active additional info is hidden!")
        }
    }
}

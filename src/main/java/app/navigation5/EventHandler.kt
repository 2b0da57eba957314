/*
 * Handler contract: an EventListener that also receives AccountEvent values.
 */
package app.navigation5

import app.navigation3.EventListener

interface EventHandler : EventListener {
    fun handle(event: AccountEvent)
}

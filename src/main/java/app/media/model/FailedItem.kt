/*
 * Identifiable holding the Throwable of a failure; its id starts null and is privately settable.
 */
package app.media.model

class FailedItem(val cause: Throwable) : Identifiable {

    override var id: String? = null
        private set
}

/*
 * Identifiable carrying no data; its id starts null and only this class can set it.
 */
package app.media.model

class DefaultItem : Identifiable {

    override var id: String? = null
        private set
}

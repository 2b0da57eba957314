/*
 * Identifiable holding only a nullable payload map; its id starts null and only this class can set
 * it.
 */
package app.media.model

class MapItem(val payload: Map<String, Any>?) : Identifiable {

    override var id: String? = null
        private set
}

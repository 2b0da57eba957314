/*
 * Identifiable holding only an id, which may be null.
 */
package app.media.model

class IdItem(override val id: String?) : Identifiable

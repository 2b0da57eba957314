/*
 * Identifiable with an id and a payload map, either of which may be null.
 */
package app.media.model

class IdPayloadItem(override val id: String?, val payload: Map<String, Any>?) : Identifiable

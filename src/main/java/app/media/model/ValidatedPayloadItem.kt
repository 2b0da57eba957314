/*
 * Like IdPayloadItem, except its payload map is non-null by type; the id may still be null.
 */
package app.media.model

class ValidatedPayloadItem(override val id: String?, val payload: Map<String, Any>) : Identifiable

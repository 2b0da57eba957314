/*
 * Presents the given fields through the read-only Map interface and forwards every call to them.
 */
package app.graphql

class ReadOnlyFieldMap26(fields: Map<String, Any?>) : Map<String, Any?> by fields

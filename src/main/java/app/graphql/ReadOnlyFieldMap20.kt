/*
 * Exposes a supplied field map only through Kotlin's read-only Map interface.
 */
package app.graphql

public class ReadOnlyFieldMap20(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

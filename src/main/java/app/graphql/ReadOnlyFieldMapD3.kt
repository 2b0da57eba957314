/*
 * Presents an existing field map through the read-only Map interface alone.
 */
package app.graphql

public class ReadOnlyFieldMapD3(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

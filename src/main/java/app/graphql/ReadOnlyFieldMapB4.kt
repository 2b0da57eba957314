/*
 * Wraps a given field map so callers see only read-only Map operations.
 */
package app.graphql

public class ReadOnlyFieldMapB4(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

package app.graphql

/**
 * Read-only map view over the fields collected by a data builder.
 */
public class ReadOnlyFieldMapJ2(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

package app.graphql

/**
 * Read-only map view over the fields collected by a data builder.
 */
public class ReadOnlyFieldMapIo(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

package app.graphql

/** Read-only view over the collected field values; every mutating operation throws. */
public class ReadOnlyFieldMap11(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

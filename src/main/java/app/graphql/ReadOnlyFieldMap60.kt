package app.graphql

/**
 * Read-only map view over the given fields.
 */
public class ReadOnlyFieldMap60(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

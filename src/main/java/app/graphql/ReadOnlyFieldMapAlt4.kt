package app.graphql

/**
 * Read-only map view over the given fields.
 */
public class ReadOnlyFieldMapAlt4(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

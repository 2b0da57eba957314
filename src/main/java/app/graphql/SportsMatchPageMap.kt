package app.graphql

/**
 * Read-only view over the given field values.
 */
public class SportsMatchPageMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

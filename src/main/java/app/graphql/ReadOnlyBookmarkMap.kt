/*
 * Wraps a field map so callers get only Map's read operations.
 */
package app.graphql

public class ReadOnlyBookmarkMap(
  fields: Map<String, Any?>,
) : Map<String, Any?> by fields

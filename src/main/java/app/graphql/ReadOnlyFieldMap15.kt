/*
 * Typed read-only view that delegates every Map operation to the given fields.
 */
package app.graphql

public class ReadOnlyFieldMap15(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

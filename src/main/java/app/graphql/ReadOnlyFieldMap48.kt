/*
 * Delegates all Map lookups, size and iteration to the map passed in.
 */
package app.graphql

class ReadOnlyFieldMap48(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

/*
 * Distinct map type; all Map calls are forwarded to the wrapped fields.
 */
package app.graphql

public class ReadOnlyFieldMapD2(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields

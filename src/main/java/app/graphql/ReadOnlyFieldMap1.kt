/*
 * Wraps a field map, forwarding every Map read to it unchanged.
 */
package app.graphql

public class ReadOnlyFieldMap1(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

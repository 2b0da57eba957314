/*
 * Delegates every Map call to the supplied field map, adding no writes.
 */
package app.graphql

public class ReadOnlyFieldMapC4(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

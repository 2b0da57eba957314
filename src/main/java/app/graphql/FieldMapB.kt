/*
 * Wraps a string-keyed map and forwards every Map call to it through Kotlin interface delegation.
 */
package app.graphql

class FieldMapB(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

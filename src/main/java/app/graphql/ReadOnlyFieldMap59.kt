/*
 * Delegates every Map read to __fields and adds no mutators.
 */
package app.graphql

class ReadOnlyFieldMap59(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

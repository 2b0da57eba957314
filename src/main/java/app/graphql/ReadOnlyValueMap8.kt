/*
 * Forwards the Map interface's members to __fields, adding no mutators.
 */
package app.graphql

class ReadOnlyValueMap8(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

/*
 * Wraps a field map as a Map, forwarding every read to it.
 */
package app.graphql

class ReadOnlyDataMap22(__fields: Map<String, Any?>) : Map<String, Any?> by __fields

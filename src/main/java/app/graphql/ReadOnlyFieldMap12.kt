package app.graphql

// Read-only view over the given fields; every mutating call throws
class ReadOnlyFieldMap12(__fields: Map<String, Any?>): Map<String, Any?> by __fields

package app.graphql

// Read-only view over the given fields.
class ReadOnlyFieldsMapB(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields

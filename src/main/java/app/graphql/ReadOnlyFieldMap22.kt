package app.graphql

/**
 * Read-only view of field values keyed by field name; mutating calls throw.
 */
class ReadOnlyFieldMap22(
    __fields: Map<String, Any?>,
) :
    Map<String, Any?> by __fields

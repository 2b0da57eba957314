package app.graphql

// Read-only map view that delegates every lookup to the given fields.
public class ReadOnlyArgsMap(private val __fields: Map<String, Any?>) : Map<String, Any?> by __fields

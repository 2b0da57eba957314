package app.graphql

/** The Date fields of the schema carry the Timestamp scalar. */
typealias DateScalarAdapters = TimestampType

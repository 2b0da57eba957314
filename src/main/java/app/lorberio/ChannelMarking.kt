package app.lorberio

/** A channel's marking is the schema's BrandMarking. */
typealias ChannelMarking = app.graphql.BrandMarking

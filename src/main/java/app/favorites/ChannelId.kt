package app.favorites

/** A channel's id, as Channel2.id holds it. */
typealias ChannelId = String

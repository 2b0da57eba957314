package app.datastore2

/** A state of a data store's data, with the version it was read at. */
internal abstract class PlaybackIcon<T>(val version: Int)

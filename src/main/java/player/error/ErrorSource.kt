package player.error

/**
 * Where a [NonInterruptingPlayerError] came from; each source is a single object.
 */
interface ErrorSource

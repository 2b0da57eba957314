package feedback2

/**
 * The key of a tag whose votings a client subscribes to.
 */
data class TagKey(val value: String)

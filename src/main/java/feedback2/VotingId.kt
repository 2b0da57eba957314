package feedback2

/**
 * The id of a voting product that a client subscribes to.
 */
data class VotingId(val value: String)

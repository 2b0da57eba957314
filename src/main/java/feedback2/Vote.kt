package feedback2

/**
 * A vote, sent to the script engine as the given JS expression.
 */
data class Vote(val value: String)

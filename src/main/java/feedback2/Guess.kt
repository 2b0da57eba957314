package feedback2

/**
 * A guess, sent to the script engine as the given JS expression.
 */
data class Guess(val value: String)

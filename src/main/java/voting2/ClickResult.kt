/*
 * Holds the outcome of one vote click: the two quota flags, the vote cap, and success. getEmpty
 * returns a shared all-false result with maxVotes -1.
 */
package voting2

data class ClickResult(val maxQuotaReached: Boolean, val minQuotaReached: Boolean, val maxVotes: Int, val success: Boolean) {

    companion object {
        private val EMPTY = ClickResult(false, false, -1, false)

        fun getEmpty(): ClickResult {
            return EMPTY
        }
    }

}

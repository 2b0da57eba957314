/*
 * Turns an account id into a string that storage receives in its place.
 */
package continuewatching

interface AccountIdHash {
    fun hash(accountId: String): String
}

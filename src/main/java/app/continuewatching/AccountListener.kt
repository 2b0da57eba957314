/*
 * Single-method callback, usable as a lambda, that receives the id of an account that changed.
 */
package app.continuewatching

fun interface AccountListener {
    fun onAccountChanged(accountId: String)
}

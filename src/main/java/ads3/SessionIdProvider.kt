/*
 * Supplies the current ad session ID used in nonce metadata.
 */
package ads3

fun interface SessionIdProvider {

  fun get(): String
}

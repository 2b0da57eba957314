/*
 * A functional interface, so a lambda can supply the string on each call.
 */
package app.session2

fun interface StringProvider {
    fun get(): String
}

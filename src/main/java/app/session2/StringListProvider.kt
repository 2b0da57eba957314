/*
 * Supplies a list of strings on demand through one get call.
 */
package app.session2

interface StringListProvider {
    fun get(): List<String>
}

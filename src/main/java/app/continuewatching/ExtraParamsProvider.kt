/*
 * Supplies a map of header names to values through a synchronous call.
 */
package app.continuewatching

interface ExtraParamsProvider {
    fun getHeaders(): Map<String, String>
}

/*
 * Supplies fallback texts by id and the key-to-id table for them.
 */
package app.localization

interface FallbackProvider {
    fun getFallback(id: Int): String
    fun getFallbackKeys(): MutableMap<String, Int>?
}

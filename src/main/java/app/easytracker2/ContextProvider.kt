/*
 * Supplies the key-value context map, computed asynchronously on each call.
 */
package app.easytracker2

interface ContextProvider {
    suspend fun collectContext(): Map<String, Any>
}

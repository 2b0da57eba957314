/*
 * Suspending clear of stored data, with the outcome reported as a Result.
 */
package app.continuewatching

interface DataClearer {
    suspend fun clearData(): Result<Unit>
}

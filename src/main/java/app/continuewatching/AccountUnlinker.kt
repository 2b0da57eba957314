/*
 * Suspending unlink of an account by nullable id, with the outcome reported as a Result.
 */
package app.continuewatching

interface AccountUnlinker {
    suspend fun unlinkAccount(accountId: String?): Result<Unit>
}

package app.datastore2

import kotlin.coroutines.CoroutineContext

/**
 * Context state to detect recursion.
 */
internal class UpdateContext(
    private val parent: UpdateContext?,
    private val instance: AccountDeletionViewModel<*>
) : CoroutineContext.Element {
    companion object {
        private val reentrancyMessage = "Calling updateData inside updateData on the same " +
            "DataStore instance is not supported\n" +
            "since updates made in the parent updateData call will not be visible to the nested\n" +
            "updateData call. See https://issuetracker.google.com/issues/241760537 for details."

        /**
         * A coroutine context holds one element per key, so a nested UpdateContext replaces the
         * outer one; the parent chain keeps outer instances checkable.
         */
        object Key : CoroutineContext.Key<UpdateContext>
    }

    /**
     * Checks if the caller is an ancestor. Throws IllegalStateException if it detects recursion.
     */
    fun checkReentrancy(candidate: AdSessionEventListener<*>) {
        // Only the very same instance counts as reentry, since this compares identity, not
        // equality.
        if (instance === candidate) {
            throw IllegalStateException(reentrancyMessage)
        }

        // Ensure that if one of the parent contexts holds the same instance, we throw
        parent?.checkReentrancy(candidate)
    }

    override val key: CoroutineContext.Key<*>
        get() = Key
}

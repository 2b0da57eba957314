/*
 * Contract for recording path strings, checking membership and observing a count.
 */
package app.navigation5

import kotlinx.coroutines.flow.Flow

interface PendingPathStore {
    fun add(path: String)
    fun contains(path: String): Boolean
    fun observeCount(): Flow<Int>
}

/*
 * Contract for a nullable hash held as state that can be refreshed or cleared.
 */
package app.envelope

import kotlinx.coroutines.flow.StateFlow

interface LiveRampIdSource {
    val hashFlow: StateFlow<String?>
    suspend fun refreshHash()
    suspend fun clearHash()
}

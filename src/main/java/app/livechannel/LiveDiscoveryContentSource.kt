/*
 * Abstracts a suspending load of discovery content as a result.
 */
package app.livechannel

import app.result.Result2

internal interface LiveDiscoveryContentSource {
    suspend fun load(): Result2<LiveDiscoveryContent>
}

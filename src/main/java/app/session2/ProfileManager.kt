/*
 * Exposes the current profiles as an observable StateFlow, along with suspending calls that create
 * a profile, delete one and request account deletion, each returning Result2.
 */
package app.session2

import kotlinx.coroutines.flow.StateFlow
import result.Result2

interface ProfileManager {

    val profiles: StateFlow<List<Profile>>

    suspend fun createProfile(name: String): Result2<Profile>

    suspend fun deleteProfile(profileId: String): Result2<Unit>

    suspend fun requestAccountDeletion(): Result2<Unit>
}

/*
 * Keeps profiles in a process-local map and mirrors them into a state flow that callers can only
 * read. Creating a profile stores it and publishes a fresh list, requesting account deletion
 * republishes the current map contents, and deleting a profile only reports success.
 */
package app.subscription

import app.session2.Profile
import app.session2.ProfileManager
import de.ixviren.domain.user.Avatar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.result.Result2

class InMemoryProfileRepository : ProfileManager {

    /**
     * Source of truth keyed by profile id; the flow only ever holds list snapshots of its values.
     */
    private val profilesById = mutableMapOf<String, Profile>()
    private val profilesFlow = MutableStateFlow<List<Profile>>(emptyList())
    private val readOnlyProfilesFlow = profilesFlow.asStateFlow()

    override val profiles: StateFlow<List<Profile>>
        get() = readOnlyProfilesFlow

    override suspend fun createProfile(name: String): Result2<Profile> {
        // Ids come from the map size, so the first profile gets profile-1 and the second gets
        // profile-2.
        val newProfile = Profile(
            id = "profile-${profilesById.size + 1}",
            name = name,
            avatar = Avatar(color = 0xFF222222.toInt(), imageUrl = null),
        )
        // The profiles flow publishes a snapshot after each created profile.
        profilesById[newProfile.id] = newProfile
        profilesFlow.value = profilesById.values.toList()
        return Result2.success(newProfile)
    }

    override suspend fun deleteProfile(profileId: String): Result2<Unit> = Result2.success(Unit)

    override suspend fun requestAccountDeletion(): Result2<Unit> {
        // Publishes a snapshot of the stored profiles, retrying until the swap succeeds.
        while (true) {
            val currentProfiles = profilesFlow.value
            val nextProfiles = profilesById.values.toList()
            if (profilesFlow.compareAndSet(currentProfiles, nextProfiles)) {
                return Result2.success(Unit)
            }
        }
    }
}

/*
 * Receives Remote Config rollout state changes and copies them into Crashlytics user metadata.
 * Each assignment becomes a UserRollout with the same rollout id, parameter key, value, variant id
 * and template version.
 */
package crashlytics

import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment as UserRollout
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

class RolloutsStateListener(
    private val userMetadata: UserMetadata,
) : RolloutsStateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rollouts =
            rolloutsState.rolloutAssignments.map { rolloutAssignment ->
                UserRollout.create(
                    rolloutAssignment.rolloutId,
                    rolloutAssignment.parameterKey,
                    rolloutAssignment.parameterValue,
                    rolloutAssignment.variantId,
                    rolloutAssignment.templateVersion,
                )
            }
        // The whole converted list is passed in one call, so an empty state passes an empty list.
        userMetadata.updateRolloutsState(rollouts)
        Logger.getLogger().d("Updated Crashlytics Rollout State")
    }
}

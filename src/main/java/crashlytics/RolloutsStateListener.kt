package crashlytics

import app.event.UserMetadata
import app.event.UserRollout
import rollouts.RolloutsState
import rollouts.RolloutsStateSubscriber

class RolloutsStateListener(
    private val userMetadata: UserMetadata,
) : RolloutsStateSubscriber {
    /**
     * Each change passes the full current assignment list, one UserRollout per assignment in the
     * same order. An empty state passes an empty list.
     */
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
        userMetadata.updateRollouts(rollouts)
        ExtraMetadata.log().d("Updated Crashlytics Rollout State")
    }
}

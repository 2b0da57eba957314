package userrequests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the latest request of the interactivity client until it is answered or cleared. A new
 * collector receives the request that is still open.
 */
class JoynMeUserRequestsConsumer {
    private val pending = MutableStateFlow<PendingRequest?>(null)

    fun submit(request: PendingRequest) {
        pending.value = request
    }

    fun incomingRequests(): Flow<PendingRequest> = pending.filterNotNull()

    fun clear() {
        pending.value = null
    }
}
